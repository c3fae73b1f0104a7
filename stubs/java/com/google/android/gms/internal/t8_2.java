// Stand-in for the Mobile Ads SDK's ad response (not served).
package com.google.android.gms.internal;

public class t8_2 {}
