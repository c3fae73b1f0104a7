// Stand-in for protobuf's ByteArrayCopier (protobuf-javalite, not on the class path).
package protobuf;

public interface ByteArrayCopier {
    byte[] copyRange(byte[] bytes, int offset, int size);
}
