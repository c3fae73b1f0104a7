// Stand-in for the Mobile Ads SDK's ad overlay (not served): used as a type only.
package com.google.android.gms.ads.internal.overlay;

public class c_2 {
}
