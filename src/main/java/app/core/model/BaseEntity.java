package app.core.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vd.t0_2;

public abstract class BaseEntity extends t0_2 {
    public BaseEntity() {
    }

    /**
     * The fields argument is ignored, so this constructor does the same as the no-argument one.
     */
    public BaseEntity(DefaultConstructorMarker fields) {
    }
}
