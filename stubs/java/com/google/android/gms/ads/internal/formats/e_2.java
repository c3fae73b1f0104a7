// Stand-in for the Mobile Ads SDK's native custom-template ad (not served): template id, image and
// text assets, and the manager clicks and impressions go to.
package com.google.android.gms.ads.internal.formats;

import androidx.collection.SimpleArrayMap;

import ads.core.NativeCustomTemplateAd;

import com.google.android.gms.internal.n5_2;

public class e_2 extends NativeCustomTemplateAd.Stub {
    public final String b;
    public final SimpleArrayMap<String, n5_2> c;
    public final SimpleArrayMap<String, String> d;
    public final Object e = new Object();
    public g_2 f;

    public e_2(String templateId, SimpleArrayMap<String, n5_2> images, SimpleArrayMap<String, String> texts) {
        this.b = templateId;
        this.c = images;
        this.d = texts;
    }
}
