// Stand-in for the Mobile Ads SDK's native ad manager (not served): records clicks and impressions.
package com.google.android.gms.ads.internal.formats;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final List<String> clickedAssets = new ArrayList<>();
    public int impressions;

    public void i(Object view, String assetName, Object unused1, Object unused2, Object unused3) {
        clickedAssets.add(assetName);
    }

    public void g() {
        impressions++;
    }
}
