// Stand-in for the Cast framework's Session base (not served).
package com.google.android.gms.cast.framework;

import android.content.Context;

public class b_2 {
    public final Context context;
    public final String category;
    public final String sessionId;

    public b_2(Context context, String category, String sessionId) {
        this.context = context;
        this.category = category;
        this.sessionId = sessionId;
    }
}
