// Stand-in for the Mobile Ads SDK's request info parcel (not served): used as a type only.
package com.google.android.gms.ads.internal.request;

public class AdRequestInfoParcel {
}
