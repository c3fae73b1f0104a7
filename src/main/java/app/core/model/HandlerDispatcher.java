/*
 * Abstract base for coroutine main dispatchers; both constructors do nothing, and one only takes a
 * Kotlin default-constructor marker.
 */
package app.core.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher {
    public HandlerDispatcher() {
    }

    public HandlerDispatcher(DefaultConstructorMarker fields) {
    }
}
