// Stand-in for the app-attestation ("gass") signal builder: package and version joined (not served).
package com.google.android.gms.gass.internal;

import android.content.Context;

public class a_2 {
    public final Context context;
    public final String packageName;
    public final String versionCode;

    public a_2(Context context, String packageName, String versionCode) {
        this.context = context;
        this.packageName = packageName;
        this.versionCode = versionCode;
    }

    public String b(int timeoutMillis) {
        return packageName + ":" + versionCode;
    }
}
