// Stand-in for Firebase's component container (firebase-common, not served).
package app.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
