/*
 * Builds a space-separated "name/version" string. The set passed in is formatted once at
 * construction. Each getVersionString call then appends the current entries of the shared
 * ConnectionCallbacks set, so entries added later still appear.
 */
package app.libraryversion;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements VersionStringProvider {
    public final ConnectionCallbacks versionSet;
    public final String versionString;

    public LibraryVersionComponent(Set<LibraryVersionInfo> set, ConnectionCallbacks connectionCallbacks) {
        this.versionString = formatVersions(set);
        this.versionSet = connectionCallbacks;
    }

    // Joins the entries as "name/version", separated by spaces.
    public static String formatVersions(Set<LibraryVersionInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionInfo> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersionInfo libraryVersionInfo = it.next();
            sb.append(libraryVersionInfo.getLibraryName());
            sb.append('/');
            sb.append(libraryVersionInfo.getVersion());
            // No trailing space is written. For entries a/1 and b/2 this gives "a/1 b/2" in the
            // set's iteration order, and an empty set gives an empty string.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getVersionString() {
        // The shared set is read on each call. When it is empty, the fixed string is returned
        // without an extra space.
        if (this.versionSet.getVersions().isEmpty()) {
            return this.versionString;
        }
        return this.versionString + " " + formatVersions(this.versionSet.getVersions());
    }
}
