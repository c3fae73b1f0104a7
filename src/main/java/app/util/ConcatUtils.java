/*
 * Concatenates two label/int pairs in order, so ("w=", 3, ",h=", 4) gives "w=3,h=4".
 */
package app.util;

public final class ConcatUtils {
    public static String concatFields(String first, int firstValue, String second, int secondValue) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(firstValue);
        sb.append(second);
        sb.append(secondValue);
        return sb.toString();
    }
}
