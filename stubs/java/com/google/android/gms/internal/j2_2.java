// Stand-in for Google Tag Manager's decoded resource (not served).
package com.google.android.gms.internal;

public class j2_2 {}
