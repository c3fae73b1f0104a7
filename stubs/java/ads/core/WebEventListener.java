// Stand-in for the Mobile Ads SDK's JS-to-native event handler interface (not served).
package ads.core;

import java.util.Map;

public interface WebEventListener {
    void onEvent(AdWebView adWebView, Map<String, String> params);
}
