/*
 * IOException subtype for errors while parsing a protocol message. Its static factories return,
 * rather than throw, new instances carrying fixed messages for four cases: truncated input, a zero
 * tag, a general parse failure and invalid UTF-8. The description given to the constructor becomes
 * the exception message.
 */
package protobuf;

import java.io.IOException;

/**
 * 解析协议消息时抛出的异常。
 */
public class InvalidProtocolBufferException extends IOException {

  public static final int DEFAULT;

  static {
    DEFAULT = 0;
  }

  /**
   * The message covers two causes that a parser reading past the end cannot tell apart: cut-off
   * input and a wrong embedded length.
   */
  public static InvalidProtocolBufferException truncatedMessage() {
    return new InvalidProtocolBufferException(
        "While parsing a protocol message, the input ended unexpectedly "
      + "in the middle of a field.  This could mean either that the "
      + "input has been truncated or that an embedded message "
      + "misreported its own length.");
  }

  /**
   * Only a zero tag is named in this message.
   */
  public static InvalidProtocolBufferException invalidTag() {
    return new InvalidProtocolBufferException(
        "Protocol message contained an invalid tag (zero).");
  }

  public static InvalidProtocolBufferException parseFailure() {
    return new InvalidProtocolBufferException("Failed to parse the message.");
  }

  public static InvalidProtocolBufferException invalidUtf8() {
    return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
  }

  public InvalidProtocolBufferException(String description) {
    super(description);
  }
}
