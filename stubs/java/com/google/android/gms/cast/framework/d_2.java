// Stand-in for the Cast framework's SessionProvider base (not served).
package com.google.android.gms.cast.framework;

import android.content.Context;

public abstract class d_2 {
    public final Context a;
    public final String b;

    public d_2(Context context, String category) {
        this.a = context;
        this.b = category;
    }

    public abstract b_2 a(String sessionId);

    public abstract boolean b();
}
