package com.elvarix.prodiahomeservicev2.schedules;

import testinfo.PrepListAdapter;

import functions.ZeroArgFunction;

import lambdas.LambdaAdapter;

public final class DetailTestAdapterFactory extends LambdaAdapter implements ZeroArgFunction {
    /**
     * One shared instance serves as the factory, but each invoke call returns a new adapter, so no
     * two activities share one.
     */
    public static final DetailTestAdapterFactory INSTANCE = new DetailTestAdapterFactory();

    @Override
    public PrepListAdapter invoke() {
        PrepListAdapter prepListAdapter = new PrepListAdapter();
        return prepListAdapter;
    }

    public DetailTestAdapterFactory() {
        super(0);
    }
}
