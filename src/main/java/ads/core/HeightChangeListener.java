/*
 * Reads a height from web events and applies it to the ha_2 it was built with, requesting a new
 * layout only when the value changes.
 */
package ads.core;

import android.text.TextUtils;

import android.util.Log;
import com.google.android.gms.internal.ha_2;

import java.util.Map;

public class HeightChangeListener implements WebEventListener {
    public final ha_2 adWebView;

    public HeightChangeListener(ha_2 adWebView) {
        this.adWebView = adWebView;
    }

    @Override
    public void onEvent(AdWebView adWebView, Map<String, String> keyValuePair) {
        if (keyValuePair != null) {
            String height = (String) keyValuePair.get("height");
            if (!TextUtils.isEmpty(height)) {
                try {
                    int h = Integer.parseInt(height);
                    synchronized (this.adWebView.b) {
                        if (this.adWebView.C != h) {
                            this.adWebView.C = h;
                            this.adWebView.requestLayout();
                        }
                    }
                } catch (Exception ignored) {
                    Logger2.isLoggable(Log.WARN);
                }
            }
        }
    }
}
