/*
 * Lazy factory that makes a new PrepListAdapter on each invoke; DetailTestActivity shares the
 * single INSTANCE for its prepare list.
 */
package com.elvarix.prodiahomeservicev2.schedules;

import testinfo.PrepListAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DetailTestAdapterFactory extends Lambda implements Function0 {
    public static final DetailTestAdapterFactory INSTANCE = new DetailTestAdapterFactory();

    @Override
    public PrepListAdapter invoke() {
        return new PrepListAdapter();
    }

    public DetailTestAdapterFactory() {
        super(0);
    }
}
