// Stand-in for protobuf-lite's MessageLiteOrBuilder (Places SDK internal, not served).
package com.google.android.libraries.places.internal;

public interface nx {
}
