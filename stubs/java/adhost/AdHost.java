// Stand-in for the Mobile Ads SDK's ad host contract (not served): the calls DelegatingAdWebView
// forwards that AdWebView itself does not declare.
package adhost;

import ads.core.WebEventListener;

import org.json.JSONObject;

public interface AdHost {
    void addEventListener(String eventName, WebEventListener listener);

    void removeEventListener(String eventName, WebEventListener listener);

    void setAdRequestHandler(com.google.android.gms.internal.z4_2 handler, boolean useWebViewClient);

    void emitJsonEvent(String eventName, JSONObject json);

    void render();

    void loadAdInBackground();
}
