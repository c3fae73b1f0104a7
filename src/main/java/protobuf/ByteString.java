package protobuf;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * 字节序列，哈希码在首次计算后缓存
 */
public abstract class ByteString implements Serializable, Iterable<Byte> {

    /**
     * 空 ByteString
     */
    public static final ByteString EMPTY =
            new LiteralByteString(Internal.EMPTY_BYTE_ARRAY);

    /**
     * 字节复制实现，根据 Platform.supportsUnsafe() 选择
     */
    public static final ByteArrayCopier copier;

    static {
        // Chosen once when the class loads. Every copyFrom call goes through it, so both
        // implementations must return exactly size bytes starting at offset.
        copier = Platform.supportsUnsafe() ? new UnsafeByteStringCopier() : new ArrayCopier();
    }

    /**
     * 缓存的哈希码，0 表示尚未计算
     */
    public int hash = 0;

    /**
     * 从指定的字节数组创建新的 bs ，复制偏移量位置开始的大小字节
     *
     * @param bytes 此类型的输入字节数组
     * @param offset 复制字节范围的偏移量
     * @param size 复制的字节范围大小
     * @return 包含提供的字节副本的 bs
     */
    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        // The result wraps whatever copyRange returns. With ArrayCopier that is a fresh array, so
        // later writes to bytes do not reach it.
        return new LiteralByteString(copier.copyRange(bytes, offset, size));
    }

    /**
     * 以给定的初始值计算 [offset, offset + length) 范围内字节的哈希码
     *
     * @param h 初始哈希码
     * @param offset 起始偏移量
     * @param length 参与计算的字节长度
     * @return 计算后的哈希码
     */
    public abstract int partialHash(int h, int offset, int length);

    /**
     * 使用指定字符集将内部数据解码为字符串。
     *
     * @param str 解码所用的字符集
     * @return 解码结果字符串
     */
    public abstract String decodeString(Charset str);

    /**
     * 将内部数据写入给定的 ByteStringWriter。
     *
     * @param out 要写入的 ByteStringWriter
     * @throws CodedOutput.WriteException 写入失败时
     */
    public abstract void writeTo(ByteStringWriter out) throws CodedOutput.WriteException;

    /**
     * 检查该bs是否等于另一个对象。
     *
     * @param o 与此 bs 比较的对象
     * @return 字节序列是否相等为 {@code true}，否则为 {@code false}
     */
    @Override
    public abstract boolean equals(Object o);

    /**
     * 此 bs 的内部数据是否为合法的UTF-8。
     *
     * @return {@code true} 如果是合法的UTF-8，如果不是，则 {@code false}
     */
    public abstract boolean isValidUtf8();

    /**
     * 获取给定索引处的字节值
     *
     * @param index 要检索的字节的索引
     * @return 指定索引处的值
     */
    public abstract byte byteAt(int index);

    /**
     * A hash of 0 means "not computed", so a computed 0 is stored as 1. Otherwise a sequence
     * hashing to 0 would be rehashed on every call.
     */
    @Override public final int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            // The size seeds the hash, so sequences of different lengths start from different
            // values.
            h = partialHash(size, 0, size);
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }

    /**
     * 返回通过 byteAt(int) 逐个获取字节的迭代器。
     * 如果结果迭代器的 remove()方法被调用，将抛出 UnsupportedOperationException 异常
     */
    @Override
    public Iterator iterator() {
        // The iterator reads size() once, when it is created.
        return new ByteStringIterator(this);
    }

    /**
     * 此字节字符串存储的大小
     *
     * @return The number of bytes
     */
    public abstract int size();

    /**
     * 返回包含对象标识哈希码和大小的字符串
     *
     * @return 标识此字节的字符串
     */
    @Override public final String toString() {
        // Shows only the identity hash and the size, never the bytes.
        return String.format("<ByteString@%s size=%d>",
                Integer.toHexString(System.identityHashCode(this)), size());
    }
}
