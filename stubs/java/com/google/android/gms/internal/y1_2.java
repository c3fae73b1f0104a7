// Stand-in for Google Tag Manager's number comparison predicate (not served).
package com.google.android.gms.internal;

public abstract class y1_2 {
    public abstract boolean c(double a, double b);
}
