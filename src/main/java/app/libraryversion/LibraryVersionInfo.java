/*
 * Abstract name and version pair that LibraryVersion implements and that the version components
 * publish.
 */
package app.libraryversion;

import javax.annotation.Nonnull;

public abstract class LibraryVersionInfo {
    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
