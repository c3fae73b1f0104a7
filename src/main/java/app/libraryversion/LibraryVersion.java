/*
 * Immutable value that pairs a library name with a version string, and both are required to be
 * non-null. equals accepts any LibraryVersionInfo with the same name and version, so it can match
 * other implementations of that type. hashCode combines the hashes of the two strings with the
 * constant 1000003.
 */
package app.libraryversion;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // A null name or version throws NullPointerException here, with "Null libraryName" or
        // "Null version" as the message.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof, rather than a class comparison, is what lets other LibraryVersionInfo types
        // compare equal.
        if (obj instanceof LibraryVersionInfo) {
            LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) obj;
            return this.libraryName.equals(libraryVersionInfo.getLibraryName()) && this.version.equals(libraryVersionInfo.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal names and versions always produce equal hashes, which matches equals. Swapping the
        // name and version generally changes the result, because only the name's hash is
        // multiplied.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        String name = this.libraryName;
        String ver = this.version;
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(name);
        builder.append(", version=");
        // For example, name "a" and version "1" give "LibraryVersion{libraryName=a, version=1}".
        return builder.append(ver).append("}").toString();
    }
}
