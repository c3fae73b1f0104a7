// Stand-in for the Mobile Ads SDK's ad event sink (not served): the one call AdWebView redeclares.
package ads.core;

import org.json.JSONObject;

public interface AdEventSink {
    void dispatchEvent(String name, JSONObject data);
}
