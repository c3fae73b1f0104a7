/*
 * Wires an ad view's active-view tracking to a JavaScript bridge. The constructor hands the
 * superclass its context, size, view, version info and view tracker, then registers three bridge
 * routes against the inherited handlers r, s and y before calling g() and o(3). d forwards each
 * JSON object it receives to the bridge function AFMA_updateActiveView. a removes the same three
 * routes, and i delegates to a, so either teardown path leaves the bridge without them.
 */
package ads.core;

import android.util.Log;
import androidx.annotation.Keep;
import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.d9_2;

import org.json.JSONObject;

/**
  * Class to track the seen events.
  */
@Keep
public class ActiveViewTracker extends com.google.android.gms.internal.z4_2 {
    public final JsBridge jsBridge;

    public ActiveViewTracker(Context context, AdSizeParcel adSizeParcel, d9_2 adView, VersionInfoParcel versionInfoParcel, ViewTracker viewTracker, JsBridge jsBridge) {
        super(context, adSizeParcel, adView, versionInfoParcel, viewTracker);
        this.jsBridge = jsBridge;
        // Routes are registered in the constructor, so they are live as soon as the object exists.
        jsBridge.registerHandler("/updateActiveView", r);
        jsBridge.registerHandler("/untrackActiveViewUnit", s);
        jsBridge.registerHandler("/visibilityChanged", y);
        g();
        o(3);
        String valueOf = String.valueOf(this.d.c);
        if (valueOf.length() != 0) {
            "Tracking ad unit: ".concat(valueOf);
        }
        Logger2.log(Log.DEBUG);
    }

    @Override // com.google.android.gms.internal.z4_2
    public void a() {
        // The routes are removed after super.a() and while holding the lock on a, in reverse order
        // of registration.
        synchronized (this.a) {
            super.a();
            JsBridge jsBridge = this.jsBridge;
            jsBridge.unregisterHandler("/visibilityChanged", y);
            jsBridge.unregisterHandler("/untrackActiveViewUnit", s);
            jsBridge.unregisterHandler("/updateActiveView", r);
        }
    }

    @Override // com.google.android.gms.internal.z4_2
    public void d(JSONObject jSONObject) {
        this.jsBridge.invokeFunction("AFMA_updateActiveView", jSONObject);
    }

    @Override // com.google.android.gms.internal.z4_2
    public void i() {
        // Teardown here is identical to a().
        a();
    }

    @Override // com.google.android.gms.internal.z4_2
    public boolean n() {
        return true;
    }
}
