// Stand-in for protobuf's Internal constants (protobuf-javalite, not on the class path).
package protobuf;

public final class Internal {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Internal() {
    }
}
