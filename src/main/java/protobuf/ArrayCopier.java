/*
 * Copies a byte range into a new array. limit is used as a length, so bytes from offset to offset
 * + limit are copied.
 */
package protobuf;

import java.util.Arrays;

/**
 * 一种使用Java的原生数组复制功能的实现。
 */
public final class ArrayCopier implements ByteArrayCopier {
  @Override
  public final byte[] copyRange(byte[] bytes, int offset, int limit) {
    return Arrays.copyOfRange(bytes, offset, limit + offset);
  }
}
