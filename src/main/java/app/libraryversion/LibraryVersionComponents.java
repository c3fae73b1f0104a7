/*
 * Builds container components that each publish one LibraryVersionInfo, both using the same
 * builder type value. The first carries a fixed name and version. The second has
 * LibraryVersionProvider read the version from the Context when the container creates it.
 */
package app.libraryversion;

import android.content.Context;

import app.components.Component;
import app.components.ComponentDependency;
import app.components.ConstantFactory;

public class LibraryVersionComponents {

    public interface VersionExtractor<T> {
        String extract(T t);
    }

    public static Component<?> createVersionComponent(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        // The LibraryVersion is built here, so a null name or version fails when the component is
        // created.
        builder.factory = new ConstantFactory(libraryVersion);
        return builder.build();
    }

    public static Component<?> createProviderComponent(String libraryName, VersionExtractor<Context> versionExtractor) {
        LibraryVersionProvider libraryVersionProvider = new LibraryVersionProvider(libraryName, versionExtractor);
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        // Declares Context as a dependency, so the container can supply it when
        // LibraryVersionProvider.create runs.
        builder.add(new ComponentDependency(Context.class, 1, 0));
        builder.factory = libraryVersionProvider;
        return builder.build();
    }
}
