// Stand-in for the Mobile Ads SDK's CSI message: its "it" value and extra parameters (not served).
package com.google.android.gms.internal;

import java.util.Map;

public class h5_2 {
    public final String it;
    public final Map<String, String> params;

    public h5_2(String it, Map<String, String> params) {
        this.it = it;
        this.params = params;
    }

    public String f() {
        return it;
    }

    public Map<String, String> g() {
        return params;
    }
}
