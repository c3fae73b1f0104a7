// Stand-in for an R8 hash-combining outline of the library (a library's compiler-made helper, not served).
package error;

public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the value's hash to the running hash and multiplies by the factor. */
    public static int combine(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
