/*
 * Adds copy(), which returns a CloneableMessage, to MessageLite and marks implementations as
 * Cloneable.
 */
package protobuf;

/**
 * 可复制的消息。
 */
public interface CloneableMessage
        extends MessageLite, Cloneable {
    CloneableMessage copy();
}
