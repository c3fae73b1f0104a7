// Stand-in for the Mobile Ads SDK's ad message sink (not served): the one call AdWebView redeclares.
package ads.core;

public interface AdMessageSink {
    void sendJsMessage(String name, String message);
}
