package app.core.model;

import nd.f_2;

import vd.t0_2;

public abstract class BaseEntity extends t0_2 {
    public BaseEntity() {
    }

    /**
     * The fields argument is ignored, so this constructor does the same as the no-argument one.
     */
    public BaseEntity(f_2 fields) {
    }
}
