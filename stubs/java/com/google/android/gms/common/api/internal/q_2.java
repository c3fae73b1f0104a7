// Stand-in for play-services-base's GoogleApiClient owner: its message handler (a play-services-base internal).
package com.google.android.gms.common.api.internal;

import android.os.Handler;

public class q_2 {
    public final Handler e;

    public q_2(Handler handler) {
        this.e = handler;
    }
}
