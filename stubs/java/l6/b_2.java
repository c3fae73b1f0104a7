// Stand-in for the Cast SDK's namespace checks (not served).
package l6;

import java.util.regex.Pattern;

public final class b_2 {
    /** Names made only of these characters need no escaping in a category. */
    public static final Pattern a = Pattern.compile("[A-Za-z0-9_.:-]+");

    private b_2() {
    }

    /** A namespace must be "urn:x-cast:" followed by a name, at most 128 characters in all. */
    public static void b(String namespace) {
        if (namespace == null || !namespace.startsWith("urn:x-cast:") || namespace.length() == "urn:x-cast:".length() || namespace.length() > 128) {
            throw new IllegalArgumentException("Invalid namespace: " + namespace);
        }
    }
}
