// Stand-in for protobuf's platform probe: no sun.misc.Unsafe on Android builds here (protobuf-javalite, not on the class path).
package protobuf;

public final class Platform {
    private Platform() {
    }

    public static boolean supportsUnsafe() {
        return false;
    }
}
