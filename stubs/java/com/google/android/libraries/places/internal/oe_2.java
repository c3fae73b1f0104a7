// Stand-in for protobuf-lite's Parser (Places SDK internal, not served).
package com.google.android.libraries.places.internal;

public interface oe_2<T> {
    T defaultInstance();
}
