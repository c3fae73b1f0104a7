// Stand-in for the Mobile Ads SDK's ad state owner: lock, loaded latch and event listener (not served).
package com.google.android.gms.internal;

import adevents.AdEventListener;

public class ia_2 {
    public final Object b = new Object();
    public boolean f;
    public AdEventListener e;
}
