// Stand-in for protobuf's copier for platforms with Unsafe (copies with System.arraycopy) (protobuf-javalite, not on the class path).
package protobuf;

public final class UnsafeByteStringCopier implements ByteArrayCopier {
    @Override
    public byte[] copyRange(byte[] bytes, int offset, int size) {
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return copy;
    }
}
