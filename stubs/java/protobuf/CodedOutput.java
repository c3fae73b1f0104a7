// Stand-in for protobuf's CodedOutputStream, for its write failure (protobuf-javalite, not on the class path).
package protobuf;

import java.io.IOException;

public final class CodedOutput {
    private CodedOutput() {
    }

    public static class WriteException extends IOException {
        public WriteException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
