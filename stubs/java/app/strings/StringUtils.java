// Stand-in for an R8 string-building outline of the library (a library's compiler-made helper, not served).
package app.strings;

public final class StringUtils {
    private StringUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
