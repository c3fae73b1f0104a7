// Stand-in for Firebase Auth's internal token provider marker (not served).
package com.google.android.gms.internal;

public interface zzanb {
}
