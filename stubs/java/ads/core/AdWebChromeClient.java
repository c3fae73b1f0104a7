// Stand-in for the Mobile Ads SDK's WebChromeClient for ad views (not served).
package ads.core;

import android.webkit.WebChromeClient;

public class AdWebChromeClient extends WebChromeClient {
    public final AdWebView webView;

    public AdWebChromeClient(AdWebView webView) {
        this.webView = webView;
    }
}
