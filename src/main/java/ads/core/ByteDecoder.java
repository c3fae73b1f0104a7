package ads.core;

/**
  * Decodes a byte array.
  */
public interface ByteDecoder {
    /**
     * Decoding failures surface as the checked DecodeException.
     */
    com.google.android.gms.internal.j2_2 decode(byte[] bytes) throws DecodeException;
}
