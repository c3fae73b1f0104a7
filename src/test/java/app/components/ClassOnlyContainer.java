package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * A component container for tests that answer only lookups by class (get, setOf); the qualified
 * lookups, which the code under test doesn't make, give null.
 */
public abstract class ClassOnlyContainer implements ComponentContainer {

    @Override
    public abstract <T> T get(Class<T> type);

    @Override
    public abstract <T> Set<T> setOf(Class<T> type);

    @Override
    public <T> Provider<T> getProvider(Qualified<T> type) {
        return null;
    }

    @Override
    public <T> Deferred<T> getDeferred(Qualified<T> type) {
        return null;
    }

    @Override
    public <T> Provider<Set<T>> setOfProvider(Qualified<T> type) {
        return null;
    }
}
