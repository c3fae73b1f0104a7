// Stand-in for the Mobile Ads SDK's WebViewClient for ad views (not served).
package ads.core;

public class AdWebViewClient extends com.google.android.gms.internal.ga_2 {
    public final boolean privileged;

    public AdWebViewClient(AdWebView webView, boolean privileged) {
        super(webView);
        this.privileged = privileged;
    }
}
