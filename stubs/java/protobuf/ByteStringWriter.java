// Stand-in for protobuf's ByteOutput (protobuf-javalite, not on the class path).
package protobuf;

public interface ByteStringWriter {
    void write(byte[] value, int offset, int length) throws CodedOutput.WriteException;
}
