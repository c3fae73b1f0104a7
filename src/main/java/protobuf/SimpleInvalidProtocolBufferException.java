/*
 * Final subclass that adds nothing and passes its message straight to
 * InvalidProtocolBufferException.
 */
package protobuf;

public final class SimpleInvalidProtocolBufferException extends InvalidProtocolBufferException {
    public SimpleInvalidProtocolBufferException(String message) {
        super(message);
    }
}
