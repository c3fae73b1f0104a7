// Stand-in for Firebase Auth's backend API client (not served).
package com.google.android.gms.internal;

import android.content.Context;

public class w2_2 {
    public final Context context;
    public final z2_2.b_2 options;

    public w2_2(Context context, z2_2.b_2 options) {
        this.context = context;
        this.options = options;
    }
}
