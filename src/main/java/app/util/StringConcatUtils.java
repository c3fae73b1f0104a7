/*
 * Appends three strings to the given builder and returns its whole contents as a string.
 */
package app.util;

public final class StringConcatUtils {
    public static String appendAll(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }
}
