/*
 * Container factory that creates a LibraryVersion on demand. It gets the version by passing the
 * container's Context to the stored extractor. If the extractor returns null, the LibraryVersion
 * constructor throws.
 */
package app.libraryversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionProvider implements ComponentFactory<Object> {
    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor<Context> extractor;

    public LibraryVersionProvider(String libraryName, LibraryVersionComponents.VersionExtractor<Context> versionExtractor) {
        this.libraryName = libraryName;
        this.extractor = versionExtractor;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new LibraryVersion(this.libraryName, this.extractor.extract((Context) componentContainer.get(Context.class)));
    }
}
