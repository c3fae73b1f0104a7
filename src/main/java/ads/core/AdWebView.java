package ads.core;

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
import adhost.HostController;
import adtouch.TouchTracker;

/**
 * Joins AdHost with the message and event sinks, so a single object serves all three.
 */
@KeepAnnotation
public interface AdWebView
  extends AdHost, AdMessageSink, AdEventSink
{
  boolean isDestroyed();
  
  /**
   * Redeclared from AdMessageSink, so one implementation serves both interfaces.
   */
  @Override
  void sendMessage(String name, String message);
  
  ea_2 getTracker();
  
  boolean isLoaded();
  
  AdMonitor getMonitor();
  
  void setBaseContext(Context context);
  
  void onAdShown();
  
  void setInterstitialMode(boolean interstitial);
  
  /**
   * Redeclared from AdEventSink and takes a ready JSONObject; sendEventWithParams takes a map
   * instead.
   */
  @Override
  void sendEvent(String name, JSONObject data);
  
  void setRequestedOrientation(int orientation);
  
  boolean isCustomCloseEnabled();
  
  void onAdClosed();
  
  void clearState();
  
  AdStats getStats();
  
  HostController getHostController();
  
  void notifyAdLoaded();
  
  View getView();
  
  void loadScript(String script);
  
  boolean isInterstitialMode();
  
  ga_2 getClientHandler();
  
  TouchTracker getTouchTracker();
  
  void sendEventWithParams(String name, Map<String, ?> params);
  
  com.google.android.gms.ads.internal.overlay.c_2 getOverlay();
  
  String getRequestId();
  
  ia_2 getConfig();
  
  VersionInfoParcel getVersionInfo();
  
  void setCustomCloseEnabled(boolean enabled);
  
  void resetState();
  
  boolean isPausedState();
  
  void setOverlay(com.google.android.gms.ads.internal.overlay.c_2 overlay);
  
  boolean isClosed();
  
  void destroy();
  
  void setConfig(ia_2 config);
  
  void setPausedState(boolean paused);
  
  /**
   * Many signatures from here on copy android.view.View or WebView methods, so a WebView subclass
   * meets them without extra code.
   */
  Context getContext();
  
  ViewGroup.LayoutParams getLayoutParams();
  
  /**
   * As in View, the caller passes an array of at least two ints, which is filled with the x then y
   * position on screen.
   */
  void getLocationOnScreen(int[] location);
  
  int getMeasuredHeight();
  
  int getMeasuredWidth();
  
  ViewParent getParent();
  
  AdSizeParcel getAdSize();
  
  void setTouchTracker(TouchTracker tracker);
  
  void setAdSize(AdSizeParcel adSize);
  
  void loadData(String data, String mimeType, String encoding);
  
  /**
   * Mirrors WebView.loadDataWithBaseURL: baseUrl sets the origin that relative links and scripts
   * in data resolve against.
   */
  void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
  
  void loadUrl(String url);
  
  AdTicker getTicker();
  
  void measure(int widthMeasureSpec, int heightMeasureSpec);
  
  void setAdUrl(String url);
  
  Activity getActivity();
  
  int getRequestedOrientation();
  
  void stopAutoRefresh();
  
  void onPause();
  
  void onResume();
  
  Context getBaseContext();
  
  void setLayoutFlags(int flags);
  
  com.google.android.gms.ads.internal.overlay.c_2 getSecondaryOverlay();
  
  void setBackgroundColor(int color);
  
  void setOnClickListener(View.OnClickListener listener);
  
  void setOnTouchListener(View.OnTouchListener listener);
  
  void setWebChromeClient(WebChromeClient client);
  
  void setWebViewClient(WebViewClient client);
  
  void stopLoading();
  
  WebView getWebView();
  
  void initialize(Context context, AdSizeParcel adSize, com.google.android.gms.internal.h5_2 options);
  
  void notifyVisible();
  
  void setSecondaryOverlay(com.google.android.gms.ads.internal.overlay.c_2 overlay);
  
  void setDebugMode(boolean debug);
  
  View.OnClickListener getClickListener();
}
