package app.core.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class BaseEntity extends MainCoroutineDispatcher {
    public BaseEntity() {
    }

    /**
     * The fields argument is ignored, so this constructor does the same as the no-argument one.
     */
    public BaseEntity(DefaultConstructorMarker fields) {
    }
}
