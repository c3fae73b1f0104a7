// Stand-in for an R8 string-building outline of the library (a library's compiler-made helper, not served).
package app.text;

public final class StringJoiner {
    private StringJoiner() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
