// Stand-in for Firebase Auth's token result (not served).
package com.google.android.gms.internal;

public class zzanc {
    public final String token;

    public zzanc(String token) {
        this.token = token;
    }
}
