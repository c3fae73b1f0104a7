// Stand-in for Google Tag Manager's resource-load callback: records the outcome (not served).
package com.google.android.gms.internal;

public class f2_2 {
    public Object loaded;
    public int failureStatus = -1;
    public int failureSource = -1;

    public void b(Object resource) {
        loaded = resource;
    }

    public void c(int status, int source) {
        failureStatus = status;
        failureSource = source;
    }
}
