/*
 * Holds a single AdWebView reference, which is set at construction and never changed.
 */
package ads.core;

import androidx.annotation.Keep;
import android.annotation.TargetApi;

@Keep
@TargetApi(17)
public class WebViewHolder {

	public final AdWebView webView;

	public WebViewHolder(AdWebView webView) {
		this.webView = webView;
	}
}
