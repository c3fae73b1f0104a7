// Stand-in for an R8 StringBuilder outline of the library (a library's compiler-made helper, not served).
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
