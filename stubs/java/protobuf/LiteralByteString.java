// Stand-in for protobuf's LiteralByteString: a ByteString over one array (protobuf-javalite, not on the class path).
package protobuf;

import java.nio.charset.Charset;
import java.util.Arrays;

public class LiteralByteString extends ByteString {
    public final byte[] bytes;

    /**
     * A null array is kept here; protobuf's constructor throws NullPointerException.
     */
    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public int partialHash(int h, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }

    @Override
    public String decodeString(Charset charset) {
        return new String(bytes, charset);
    }

    @Override
    public void writeTo(ByteStringWriter out) throws CodedOutput.WriteException {
        out.write(bytes, 0, bytes.length);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another LiteralByteString can be equal here; protobuf also matches any other
        // ByteString holding the same bytes.
        if (!(o instanceof LiteralByteString)) {
            return false;
        }
        LiteralByteString other = (LiteralByteString) o;
        return hashCode() == other.hashCode() && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public boolean isValidUtf8() {
        try {
            java.nio.charset.StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(java.nio.charset.CodingErrorAction.REPORT)
                    .onUnmappableCharacter(java.nio.charset.CodingErrorAction.REPORT)
                    .decode(java.nio.ByteBuffer.wrap(bytes));
            return true;
        } catch (java.nio.charset.CharacterCodingException e) {
            return false;
        }
    }
}
