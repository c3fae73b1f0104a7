/*
 * Declares what a caller needs to drive an ad-hosting web view: loading HTML or URLs, measuring
 * and placing it, pausing and resuming, listeners and controllers, and teardown, on top of the
 * AdHost, AdMessageSink and AdEventSink contracts. Many methods copy the signatures of Android
 * View and WebView methods, so a WebView subclass inherits implementations of them directly. Data
 * reaches the page three ways: a named string through sendJsMessage, a JSONObject through
 * dispatchEvent, or a parameter map through evaluateJs.
 */
package ads.core;

import androidx.annotation.Keep;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ea_2;
import com.google.android.gms.internal.ga_2;
import com.google.android.gms.internal.ia_2;

import java.util.Map;

import org.json.JSONObject;

import adhost.AdHost;

/**
 * Keep stops code shrinking from removing or renaming this interface and its methods.
 */
@Keep
public interface AdWebView
  extends AdHost, AdMessageSink, AdEventSink
{
  boolean isRecycled();
  
  @Override
  void sendJsMessage(String name, String message);
  
  ea_2 getAdConfig();
  
  boolean isLoaded();
  
  AdOverlayController getOverlayController();
  
  void attachContext(Context context);
  
  void finishLoading();
  
  void setInterstitialMode(boolean interstitial);
  
  /**
   * Redeclared from AdEventSink and takes a ready JSONObject; evaluateJs takes a map
   * instead.
   */
  @Override
  void dispatchEvent(String name, JSONObject data);
  
  void setRequestedOrientation(int orientation);
  
  boolean isInitialized();
  
  void prepareForDestroy();
  
  void resetWebView();
  
  callbacks.AdCallbacks getAdCallbacks();
  
  AdSettingsController getAdSettingsController();
  
  void setupWebView();
  
  /**
   * Typed as a plain View for placing in a layout; getWebViewInstance is the accessor typed as
   * WebView.
   */
  View getView();
  
  void setOverlayAction(String script);
  
  boolean hasAdContent();
  
  ga_2 getAdRequestInfo();
  
  listeners.MetaListener getMetaListener();
  
  void evaluateJs(String name, Map<String, ?> params);
  
  com.google.android.gms.ads.internal.overlay.c_2 getExpandOverlay();
  
  String getAdHtml();
  
  ia_2 getAdEventListener();
  
  VersionInfoParcel getVersionInfo();
  
  void setCloseable(boolean enabled);
  
  void refreshState();
  
  boolean isPaused();
  
  void setOverlayListener(com.google.android.gms.ads.internal.overlay.c_2 overlay);
  
  boolean isClosed();
  
  void destroy();
  
  void setAdEventListener(ia_2 config);
  
  void setVisible(boolean paused);
  
  Context getContext();
  
  ViewGroup.LayoutParams getLayoutParams();
  
  /**
   * Same signature as View.getLocationOnScreen, which writes x then y into the first two slots, so
   * pass an array of length at least two.
   */
  void getLocationOnScreen(int[] location);
  
  int getMeasuredHeight();
  
  int getMeasuredWidth();
  
  ViewParent getParent();
  
  AdSizeParcel getAdSizeParcel();
  
  void setMetaListener(listeners.MetaListener tracker);
  
  void setAdSizeParcel(AdSizeParcel adSize);
  
  void loadData(String data, String mimeType, String encoding);
  
  void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
  
  void loadUrl(String url);
  
  AdWebViewClient getAdWebViewClient();
  
  /**
   * Takes MeasureSpec-encoded values as View.measure does; the outcome is read back through
   * getMeasuredWidth and getMeasuredHeight.
   */
  void measure(int widthMeasureSpec, int heightMeasureSpec);
  
  void setAdUrl(String url);
  
  Activity getActivity();
  
  int getRequestedOrientation();
  
  /**
   * On WebView, pauseTimers and resumeTimers act on every web view in the process, not only this
   * one, so a pause needs a matching resume.
   */
  void pauseTimers();
  
  void onPause();
  
  void onResume();
  
  Context getApplicationContext();
  
  void setOverlayTimeout(int flags);
  
  com.google.android.gms.ads.internal.overlay.c_2 getOverlayView();
  
  void setBackgroundColor(int color);
  
  void setOnClickListener(View.OnClickListener listener);
  
  void setOnTouchListener(View.OnTouchListener listener);
  
  void setWebChromeClient(WebChromeClient client);
  
  void setWebViewClient(WebViewClient client);
  
  void stopLoading();
  
  WebView getWebViewInstance();
  
  void initWebView(Context context, AdSizeParcel adSize, com.google.android.gms.internal.h5_2 options);
  
  void resumeTimers();
  
  void setOverlayViewListener(com.google.android.gms.ads.internal.overlay.c_2 overlay);
  
  void setInteractive(boolean debug);
  
  View.OnClickListener getClickListener();
}
