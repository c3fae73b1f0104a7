// Stand-in for a Play services ad-factory configuration type (a play-services internal).
package com.google.android.gms.common.internal;

public class g_2 {
}
