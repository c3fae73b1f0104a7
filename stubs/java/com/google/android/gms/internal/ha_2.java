// Stand-in for the Mobile Ads SDK's ad WebView (not served): a WebView that keeps the ad state the
// AdWebView contract reads and writes, with no ad engine behind it.
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ads.core.AdOverlayController;
import ads.core.AdSettingsController;
import ads.core.AdWebView;
import ads.core.AdWebViewClient;
import ads.core.WebEventListener;
import callbacks.AdCallbacks;
import listeners.MetaListener;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.overlay.c_2;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class ha_2 extends WebView implements AdWebView {
    /** The activity the ad is shown in. */
    public static class Host {
        public Activity c;
    }

    public final Host a = new Host();
    public final Object b = new Object();
    public int C;
    public ga_2 g;

    public final List<String> sentMessages = new ArrayList<>();
    public Context baseContext;
    public AdSizeParcel adSize;
    public ia_2 eventListener;
    public MetaListener metaListener;
    public c_2 expandOverlay;
    public c_2 overlayView;
    public String adUrl;
    public String overlayAction;
    public int overlayTimeout;
    public int requestedOrientation = -1;
    public boolean loaded;
    public boolean interstitial;
    public boolean paused;
    public boolean visible = true;
    public boolean closeable;
    public boolean interactive = true;
    public boolean recycled;
    public boolean initialized;
    public View.OnClickListener clickListener;

    public ha_2(Activity activity) {
        super(activity);
        this.a.c = activity;
        this.baseContext = activity;
    }

    @Override public boolean isRecycled() { return recycled; }
    @Override public void sendJsMessage(String name, String message) { sentMessages.add(name + ":" + message); }
    @Override public ea_2 getAdConfig() { return null; }
    @Override public boolean isLoaded() { return loaded; }
    @Override public AdOverlayController getOverlayController() { return null; }
    @Override public void attachContext(Context context) { baseContext = context; }
    @Override public void finishLoading() { loaded = true; }
    @Override public void setInterstitialMode(boolean interstitial) { this.interstitial = interstitial; }
    @Override public void dispatchEvent(String name, JSONObject data) { sentMessages.add(name + ":" + data); }
    @Override public void setRequestedOrientation(int orientation) { requestedOrientation = orientation; }
    @Override public boolean isInitialized() { return initialized; }
    @Override public void prepareForDestroy() { recycled = true; }
    @Override public void resetWebView() { loaded = false; }
    @Override public AdCallbacks getAdCallbacks() { return null; }
    @Override public AdSettingsController getAdSettingsController() { return null; }
    @Override public void setupWebView() { initialized = true; }
    @Override public View getView() { return this; }
    @Override public void setOverlayAction(String script) { overlayAction = script; }
    @Override public boolean hasAdContent() { return loaded; }
    @Override public ga_2 getAdRequestInfo() { return g; }
    @Override public MetaListener getMetaListener() { return metaListener; }
    @Override public void evaluateJs(String name, Map<String, ?> params) { sentMessages.add(name + ":" + params); }
    @Override public c_2 getExpandOverlay() { return expandOverlay; }
    @Override public String getAdHtml() { return adUrl; }
    @Override public ia_2 getAdEventListener() { return eventListener; }
    @Override public VersionInfoParcel getVersionInfo() { return null; }
    @Override public void setCloseable(boolean enabled) { closeable = enabled; }
    @Override public void refreshState() { }
    @Override public boolean isPaused() { return paused; }
    @Override public void setOverlayListener(c_2 overlay) { expandOverlay = overlay; }
    @Override public boolean isClosed() { return recycled; }
    @Override public void setAdEventListener(ia_2 config) { eventListener = config; }
    @Override public void setVisible(boolean visible) { this.visible = visible; }
    @Override public AdSizeParcel getAdSizeParcel() { return adSize; }
    @Override public void setMetaListener(MetaListener listener) { metaListener = listener; }
    @Override public void setAdSizeParcel(AdSizeParcel adSize) { this.adSize = adSize; }
    @Override public AdWebViewClient getAdWebViewClient() { return g instanceof AdWebViewClient ? (AdWebViewClient) g : null; }
    @Override public void setAdUrl(String url) { adUrl = url; }
    @Override public Activity getActivity() { return a.c; }
    @Override public int getRequestedOrientation() { return requestedOrientation; }
    @Override public Context getApplicationContext() { return getContext().getApplicationContext(); }
    @Override public void setOverlayTimeout(int flags) { overlayTimeout = flags; }
    @Override public c_2 getOverlayView() { return overlayView; }
    @Override public WebView getWebViewInstance() { return this; }
    @Override public void initWebView(Context context, AdSizeParcel adSize, h5_2 options) { baseContext = context; this.adSize = adSize; initialized = true; }
    @Override public void setOverlayViewListener(c_2 overlay) { overlayView = overlay; }
    @Override public void setInteractive(boolean interactive) { this.interactive = interactive; }
    @Override public View.OnClickListener getClickListener() { return clickListener; }
    @Override public void setOnClickListener(View.OnClickListener listener) { clickListener = listener; super.setOnClickListener(listener); }
    @Override public void onPause() { paused = true; super.onPause(); }
    @Override public void onResume() { paused = false; super.onResume(); }
    @Override public void addEventListener(String eventName, WebEventListener listener) { }
    @Override public void removeEventListener(String eventName, WebEventListener listener) { }
    @Override public void setAdRequestHandler(z4_2 handler, boolean useWebViewClient) { }
    @Override public void emitJsonEvent(String eventName, JSONObject json) { sentMessages.add(eventName + ":" + json); }
    @Override public void render() { }
    @Override public void loadAdInBackground() { }
}
