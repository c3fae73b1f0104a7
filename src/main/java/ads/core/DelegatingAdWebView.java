/*
 * Wraps an existing AdWebView in a FrameLayout and adds that view as its child, so the frame can
 * stand in for the web view in a layout while nearly every AdWebView call passes straight to the
 * wrapped one. The constructor builds the frame's own ea_2 from the wrapped view and the frame.
 * When the wrapped view's request info exists, the constructor also points it back at the frame.
 * Only a few methods add work: getAdConfig and getView answer from the frame itself, render clears
 * both backgrounds, and resumeTimers, initWebView and onPause call the ea_2 before forwarding.
 * Everything else reads or changes the wrapped view, and the frame keeps no other state of its
 * own.
 */
package ads.core;

import androidx.annotation.Keep;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import callbacks.AdCallbacks;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ea_2;
import com.google.android.gms.internal.ga_2;
import com.google.android.gms.internal.ha_2;
import com.google.android.gms.internal.ia_2;

import java.util.Map;

import listeners.MetaListener;

import org.json.JSONObject;

@Keep
public class DelegatingAdWebView extends FrameLayout implements AdWebView {
    /**
     * All four channels are 0, so this is a fully transparent colour whose int value is 0; render
     * applies it to both the frame and the wrapped view.
     */
    public static final int TRANSPARENT = Color.argb((int) 0, (int) 0, (int) 0, (int) 0);
    /**
     * The constructor casts this to ha_2 and adds it as a child, so it must be an ha_2 instance or
     * construction fails with a ClassCastException.
     */
    public final AdWebView delegate;
    /**
     * Built once per wrapper and returned by getAdConfig; its a() is called before forwarding in
     * resumeTimers and initWebView, and its b() before forwarding in onPause.
     */
    public final ea_2 overlayController;

    public DelegatingAdWebView(AdWebView delegate) {
        // The frame takes the wrapped view's context, so both share the same Context from the
        // start.
        super(delegate.getContext());
        this.delegate = delegate;
        this.overlayController = new ea_2(((ha_2) delegate).a.c, this, this);
        ga_2 adRequestInfo = ((ha_2) delegate).g;
        // The request info may be null; only when it is present is its a field set to this frame,
        // so it refers to the wrapper rather than to the inner view.
        if (adRequestInfo != null) {
            adRequestInfo.a = this;
        }
        // A View can have only one parent, so the wrapped view must not already be attached
        // elsewhere, or addView throws IllegalStateException.
        addView((ha_2) delegate);
    }

    @Override
    public boolean isClosed() {
        // State queries like this one read the wrapped view directly; the frame keeps no copy of
        // such flags.
        return this.delegate.isClosed();
    }

    @Override
    public void sendJsMessage(String str, String str2) {
        this.delegate.sendJsMessage(str, str2);
    }

    @Override
    public ea_2 getAdConfig() {
        // Returns the frame's own ea_2, not the wrapped view's; getOverlayController below, by
        // contrast, does forward.
        return this.overlayController;
    }

    @Override
    public boolean isLoaded() {
        return this.delegate.isLoaded();
    }

    @Override
    public AdOverlayController getOverlayController() {
        return this.delegate.getOverlayController();
    }

    @Override
    public void attachContext(Context context) {
        this.delegate.attachContext(context);
    }

    @Override
    public void finishLoading() {
        this.delegate.finishLoading();
    }

    @Override
    public void setInterstitialMode(boolean useInterstitialMode) {
        this.delegate.setInterstitialMode(useInterstitialMode);
    }

    @Override
    public void dispatchEvent(String eventName, JSONObject json) {
        this.delegate.dispatchEvent(eventName, json);
    }

    @Override
    public void emitJsonEvent(String eventName, JSONObject json) {
        this.delegate.emitJsonEvent(eventName, json);
    }

    @Override
    public void addEventListener(String eventName, WebEventListener webEventListener) {
        this.delegate.addEventListener(eventName, webEventListener);
    }

    @Override
    public void removeEventListener(String eventName, WebEventListener webEventListener) {
        this.delegate.removeEventListener(eventName, webEventListener);
    }

    @Override
    public void setRequestedOrientation(int requestedRequestedOrientation) {
        this.delegate.setRequestedOrientation(requestedRequestedOrientation);
    }

    @Override
    public boolean isPaused() {
        return this.delegate.isPaused();
    }

    @Override
    public void pauseTimers() {
        this.delegate.pauseTimers();
    }

    @Override
    public void resumeTimers() {
        // The ea_2 is called before the wrapped view resumes; pauseTimers makes no matching call
        // and only forwards.
        this.overlayController.a();
        this.delegate.resumeTimers();
    }

    @Override
    public AdWebViewClient getAdWebViewClient() {
        return this.delegate.getAdWebViewClient();
    }

    @Override
    public AdCallbacks getAdCallbacks() {
        return this.delegate.getAdCallbacks();
    }

    @Override
    public void prepareForDestroy() {
        this.delegate.prepareForDestroy();
    }

    @Override
    public View getView() {
        // Returns the frame, not the wrapped view, so a caller placing this object in a layout
        // inserts the wrapper that already holds the web view.
        return this;
    }

    @Override
    public void setOverlayAction(String overlayAction) {
        this.delegate.setOverlayAction(overlayAction);
    }

    @Override
    public boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    @Override
    public ga_2 getAdRequestInfo() {
        return this.delegate.getAdRequestInfo();
    }

    @Override
    public void loadAdInBackground() {
        this.delegate.loadAdInBackground();
    }

    @Override
    public MetaListener getMetaListener() {
        return this.delegate.getMetaListener();
    }

    @Override
    public void evaluateJs(String str, Map<String, ?> map) {
        this.delegate.evaluateJs(str, map);
    }

    @Override
    public com.google.android.gms.ads.internal.overlay.c_2 getExpandOverlay() {
        return this.delegate.getExpandOverlay();
    }

    @Override
    public String getAdHtml() {
        return this.delegate.getAdHtml();
    }

    @Override
    public ia_2 getAdEventListener() {
        return this.delegate.getAdEventListener();
    }

    @Override
    public VersionInfoParcel getVersionInfo() {
        return this.delegate.getVersionInfo();
    }

    @Override
    public void setVisible(boolean isVisible) {
        this.delegate.setVisible(isVisible);
    }

    @Override
    public void refreshState() {
        this.delegate.refreshState();
    }

    @Override
    public void setAdRequestHandler(com.google.android.gms.internal.z4_2 adRequestHandler, boolean useWebviewClient) {
        this.delegate.setAdRequestHandler(adRequestHandler, useWebviewClient);
    }

    @Override
    public boolean hasAdContent() {
        return this.delegate.hasAdContent();
    }

    @Override
    public void setOverlayListener(com.google.android.gms.ads.internal.overlay.c_2 location) {
        this.delegate.setOverlayListener(location);
    }

    @Override
    public boolean isRecycled() {
        return this.delegate.isRecycled();
    }

    @Override
    public void destroy() {
        // Only the wrapped view is destroyed; the frame stays in its parent and still holds the
        // wrapped view as a child.
        this.delegate.destroy();
    }

    @Override
    public void setAdEventListener(ia_2 l) {
        this.delegate.setAdEventListener(l);
    }

    @Override
    public void setCloseable(boolean isCloseable) {
        this.delegate.setCloseable(isCloseable);
    }

    @Override
    public AdSizeParcel getAdSizeParcel() {
        return this.delegate.getAdSizeParcel();
    }

    @Override
    public void setMetaListener(MetaListener listener) {
        this.delegate.setMetaListener(listener);
    }

    @Override
    public void setAdSizeParcel(AdSizeParcel value) {
        this.delegate.setAdSizeParcel(value);
    }

    @Override
    public void loadData(String d, String s, String s2) {
        this.delegate.loadData(d, s, s2);
    }

    @Override
    public void loadDataWithBaseURL(String base, String data, String s2, String s3, String s4) {
        this.delegate.loadDataWithBaseURL(base, data, s2, s3, s4);
    }

    @Override
    public void loadUrl(String url) {
        this.delegate.loadUrl(url);
    }

    @Override
    public AdSettingsController getAdSettingsController() {
        return this.delegate.getAdSettingsController();
    }

    @Override
    public void setAdUrl(String text) {
        this.delegate.setAdUrl(text);
    }

    @Override
    public Activity getActivity() {
        return this.delegate.getActivity();
    }

    @Override
    public int getRequestedOrientation() {
        return this.delegate.getRequestedOrientation();
    }

    @Override
    public void setupWebView() {
        this.delegate.setupWebView();
    }

    @Override
    public void onPause() {
        // The ea_2 is told first through b(), then the wrapped view pauses; onResume makes no
        // matching call and only forwards.
        this.overlayController.b();
        this.delegate.onPause();
    }

    @Override
    public void onResume() {
        this.delegate.onResume();
    }

    @Override
    public Context getApplicationContext() {
        return this.delegate.getApplicationContext();
    }

    @Override
    public void setOverlayTimeout(int milliseconds) {
        this.delegate.setOverlayTimeout(milliseconds);
    }

    @Override
    public com.google.android.gms.ads.internal.overlay.c_2 getOverlayView() {
        return this.delegate.getOverlayView();
    }

    @Override
    public void resetWebView() {
        this.delegate.resetWebView();
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener l) {
        // Overrides View's method, so the listener is attached to the wrapped view and not to this
        // frame; getClickListener also reads it from the wrapped view.
        this.delegate.setOnClickListener(l);
    }

    @Override
    public void setOnTouchListener(android.view.View.OnTouchListener l) {
        this.delegate.setOnTouchListener(l);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Web clients are installed on the wrapped view, which does the actual loading; loadUrl
        // and the loadData methods likewise only forward.
        this.delegate.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.delegate.setWebViewClient(client);
    }

    @Override
    public void stopLoading() {
        this.delegate.stopLoading();
    }

    @Override
    public WebView getWebViewInstance() {
        return this.delegate.getWebViewInstance();
    }

    @Override
    public void initWebView(Context context, AdSizeParcel adSizeParcel, com.google.android.gms.internal.h5_2 position) {
        // Same ea_2.a() call as in resumeTimers, made before the wrapped view is initialised with
        // the given size and position.
        this.overlayController.a();
        this.delegate.initWebView(context, adSizeParcel, position);
    }

    @Override
    public void render() {
        // Sets the transparent colour on both layers, because the frame's background is drawn
        // under its child and the child's under its own content, so either one could otherwise
        // show.
        setBackgroundColor(TRANSPARENT);
        this.delegate.setBackgroundColor(TRANSPARENT);
    }

    @Override
    public void setOverlayViewListener(com.google.android.gms.ads.internal.overlay.c_2 l) {
        this.delegate.setOverlayViewListener(l);
    }

    @Override
    public void setInteractive(boolean isInteractive) {
        this.delegate.setInteractive(isInteractive);
    }

    @Override
    public android.view.View.OnClickListener getClickListener() {
        return this.delegate.getClickListener();
    }
}
