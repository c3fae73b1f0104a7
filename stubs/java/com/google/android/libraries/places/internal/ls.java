// Stand-in for protobuf-lite's DefaultInstanceBasedParser (Places SDK internal, not served).
package com.google.android.libraries.places.internal;

public class ls<T> implements oe_2<T> {
    public final T defaultInstance;

    public ls(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public T defaultInstance() {
        return defaultInstance;
    }
}
