// Stand-in for the Mobile Ads SDK's JavaScript bridge (not served): handlers by path, and calls into
// the page.
package ads.core;

import org.json.JSONObject;

public interface JsBridge {
    void registerHandler(String path, WebEventListener handler);

    void unregisterHandler(String path, WebEventListener handler);

    void invokeFunction(String function, JSONObject data);
}
