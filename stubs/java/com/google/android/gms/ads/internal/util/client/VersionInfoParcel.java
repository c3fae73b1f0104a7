// Stand-in for the Mobile Ads SDK's version info parcel (not served): used as a type only.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
}
