/*
 * Creates a LibraryVersionComponent from every LibraryVersionInfo in the container, together with
 * the process-wide ConnectionCallbacks set. That set is created lazily the first time any caller
 * asks for it.
 */
package app.libraryversion;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionRegistrar implements ComponentFactory<Object> {
    public static final LibraryVersionRegistrar instance = new LibraryVersionRegistrar();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set versions = componentContainer.setOf(LibraryVersionInfo.class);
        ConnectionCallbacks connectionCallbacks = ConnectionCallbacks.instance;
        // Reading the volatile field into a local avoids a second volatile read. The lock,
        // together with the re-check inside it, makes every caller end up with the same single
        // set.
        if (connectionCallbacks == null) {
            synchronized (ConnectionCallbacks.class) {
                connectionCallbacks = ConnectionCallbacks.instance;
                if (connectionCallbacks == null) {
                    connectionCallbacks = new ConnectionCallbacks();
                    ConnectionCallbacks.instance = connectionCallbacks;
                }
            }
        }
        return new LibraryVersionComponent(versions, connectionCallbacks);
    }
}
