/*
 * Runnable that passes the stored HTML string to loadData on field a of the held s6_2 object, on
 * whichever thread runs it.
 */
package ads.core;

public class WebViewLoader implements Runnable {
    public final com.google.android.gms.internal.s6_2 webView;
    public final String html;

    public WebViewLoader(com.google.android.gms.internal.s6_2 webView, String str) {
        this.webView = webView;
        this.html = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        // loadData treats the string as the page content itself, not as a URL, using the text/html
        // MIME type and UTF-8 encoding.
        this.webView.a.loadData(this.html, "text/html", "UTF-8");
    }
}
