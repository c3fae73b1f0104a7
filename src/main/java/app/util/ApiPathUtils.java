/*
 * Builds API paths from a prefix, an upper-cased hex application ID and an optional
 * comma-separated namespace list, and converts between hex strings and byte arrays. The path
 * builder escapes namespace characters outside a small allowed set. The two hex converters are
 * independent of the path builder and of each other, and neither keeps any state.
 */
package app.util;

import java.util.Collection;
import java.util.Locale;

public class ApiPathUtils {
    public static String buildPath(String prefix, String applicationId, Collection<String> namespaces) {
        StringBuilder sb = new StringBuilder(prefix);
        String upperCase = applicationId.toUpperCase();
        // The ID must be one or more hex digits after upper-casing, so an empty ID or one such as
        // "ab-1" falls through to the exception at the end.
        if (upperCase.matches("[A-F0-9]+")) {
            sb.append("/");
            sb.append(upperCase);
            // A null collection leaves the path at "prefix/ID", but an empty one is rejected
            // below.
            if (namespaces != null) {
                if (!namespaces.isEmpty()) {
                    sb.append("/");
                    boolean first = true;
                    for (String namespace : namespaces) {
                        l6.b_2.b(namespace);
                        // The comma goes before every namespace except the first, so ["a","b"]
                        // yields "/a,b".
                        if (first) {
                            first = false;
                        } else {
                            sb.append(",");
                        }
                        if (!l6.b_2.a.matcher(namespace).matches()) {
                            // Escape every character outside [A-Za-z0-9_.:-] as %xxxx
                            StringBuilder escaped = new StringBuilder(namespace.length());
                            for (int i = 0; i < namespace.length(); i++) {
                                char charAt = namespace.charAt(i);
                                if (((charAt >= 'A' && charAt <= 'Z') || ((charAt >= 'a' && charAt <= 'z') || ((charAt >= '0' && charAt <= '9') || charAt == '_' || charAt == '-'))) || charAt == '.' || charAt == ':') {
                                    escaped.append(charAt);
                                } else {
                                    // Each character is written as '%' plus four lowercase hex
                                    // digits, so a space in "x y" becomes "x%0020y".
                                    escaped.append(String.format("%%%04x", new Object[]{Integer.valueOf(charAt & 65535)}));
                                }
                            }
                            namespace = escaped.toString();
                        }
                        sb.append(namespace);
                    }
                } else {
                    throw new IllegalArgumentException("Must specify at least one namespace");
                }
            }
            return sb.toString();
        }
        // An empty ID is caught by the length check and gets the bare message.
        throw new IllegalArgumentException(applicationId.length() != 0 ? "Invalid application ID: ".concat(applicationId) : new String("Invalid application ID: "));
    }

    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        if (length % 2 == 0) {
            byte[] bytes = new byte[(length / 2)];
            for (int i = 0; i < length; i += 2) {
                // Character.digit returns -1 for a non-hex character, which the check below turns
                // into an exception.
                int digit = Character.digit(hex.charAt(i), 16);
                int digit2 = Character.digit(hex.charAt(i + 1), 16);
                if (digit == -1 || digit2 == -1) {
                    throw new IllegalArgumentException("purported base16 string has illegal char");
                }
                // The first digit is the high nibble, so "1F" becomes (1 << 4) + 15 = 31, and an
                // empty string gives an empty array.
                bytes[i / 2] = (byte) ((digit << 4) + digit2);
            }
            return bytes;
        }
        throw new IllegalArgumentException("purported base16 string has odd number of characters");
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Bytes below 0x10 get a leading zero, because toHexString drops it, so 0x0A becomes
            // "0A".
            if ((b & 240) == 0) {
                sb.append("0");
            }
            // Masking with 255 avoids sign extension, so -1 prints as "ff" rather than "ffffffff".
            sb.append(Integer.toHexString(b & 255));
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }
}
