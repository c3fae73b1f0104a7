// Stand-in for the Mobile Ads SDK's layout watcher: counts layout passes of a live view (not served).
package com.google.android.gms.internal;

import java.lang.ref.WeakReference;

public class m8_2 {
    public int layoutPasses;

    public static void b(m8_2 owner, WeakReference viewRef, boolean force) {
        if (force || viewRef.get() != null) {
            owner.layoutPasses++;
        }
    }
}
