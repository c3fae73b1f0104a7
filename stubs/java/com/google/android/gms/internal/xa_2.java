// Stand-in for Google Tag Manager's container holder: its state and the release hook (not served).
package com.google.android.gms.internal;

public class xa_2 {
    public int l;
    public Releasable k;

    public interface Releasable {
        void a();
    }
}
