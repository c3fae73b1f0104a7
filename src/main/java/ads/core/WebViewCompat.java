/*
 * Strategy hierarchy for WebView and view calls that differ by platform level. The base class
 * holds stubs that throw, plus null-safe pause and resume. Each nested class extends the previous
 * one in the chain Api9, Api11, Api14, Api16, Api17, Api18, Api19, Api21 and overrides the calls
 * its level supports, so an instance of a deeper class carries every override below it. A call
 * that is not overridden at or below the instance's class still reaches a throwing stub.
 */
package ads.core;

import androidx.annotation.Keep;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ga_2;

import java.util.Set;

/**
 * Compat class for calls to WebView. These methods are overridden by
 * subclasses to maintain backward compatibility.
 */
@Keep
@TargetApi(8)
public class WebViewCompat {

    /**
     * Private, so only the nested subclasses can extend this class, and the base class itself is
     * never created from outside.
     */
    private WebViewCompat() { }

    /**
     * Each base stub uses throw null, which raises a NullPointerException, so a call must be
     * overridden by the instance's class or one of its ancestors before it is used.
     */
    public boolean configureSettings(Context context, WebSettings settings) {
      throw null;
    }

	public boolean setLayerType(View view) {
		throw null;
	}

	public boolean configureDownload(DownloadManager.Request request) {
		throw null;
	}

	public boolean configureWindow(Window window) {
		throw null;
	}

	public boolean isViewAttached(View view) {
		throw null;
	}

	/**
	 * Adds SslError URL lookup and AdWebChromeClient creation on top of the Api11 behaviour.
	 */
	@TargetApi(14)
	public static class Api14Compat extends Api11Compat {

		@Override
		public String getErrorUrl(SslError error) {
			return error.getUrl();
		}
		
		@Override
		public WebChromeClient createChromeClient(AdWebView webView) {
			return new AdWebChromeClient(webView);
		}
	}

	/**
	 * Adds download, window, query-name and layer-type handling on top of Api9Compat.
	 */
	@TargetApi(11)
	public static class Api11Compat extends Api9Compat {

		@Override
		public boolean configureDownload(DownloadManager.Request request) {
			// Lets the media scanner index the downloaded file and shows a notification both while
			// it runs and after it completes.
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			return true;
		}

		@Override
		public boolean configureWindow(Window window) {
			// The same flag is passed as both value and mask, so only hardware acceleration is
			// switched on and every other window flag keeps its value.
			window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			return true;
		}

		@Override
		public Set<String> getQueryParameterNames(Uri uri) {
			return uri.getQueryParameterNames();
		}

		@Override
		public boolean setLayerType(View view) {
			// LAYER_TYPE_NONE removes any offscreen layer so the view draws directly; a null paint
			// is allowed with this type.
			view.setLayerType(View.LAYER_TYPE_NONE, null);
			return true;
		}
	}

	@TargetApi(9)
	public static class Api9Compat extends WebViewCompat {

		/**
		 * These fixed floor and ceiling values are inherited by every deeper class, since none of
		 * them overrides either method.
		 */
		@Override
		public int getApiLevelFloor() {
			return 6;
		}

		@Override
		public int getApiLevelCeil() {
			return 7;
		}
	}

	public String getUserAgent(Context context) {
		throw null;
	}

	public int getApiLevel() {
		throw null;
	}

	public int getApiLevelFloor() {
		throw null;
	}

	public int getApiLevelCeil() {
		throw null;
	}

	public ViewGroup.LayoutParams createLayoutParams() {
		throw null;
	}

	public void setViewBackground(View view, Drawable background) {
		throw null;
	}

	public Drawable blurBitmap(Context context, Bitmap source, boolean blur,
			float blurRadius) {
		throw null;
	}

	public void removeLayoutListener(ViewTreeObserver viewTreeObserver,
			ViewTreeObserver.OnGlobalLayoutListener listener) {
		throw null;
	}

	public void removeGlobalLayoutListener(Activity activity,
			ViewTreeObserver.OnGlobalLayoutListener listener) {
		throw null;
	}

	public CookieManager getCookieManager(Context context) {
		throw null;
	}

	public ga_2 newWebView(AdWebView webView, boolean privileged) {
		throw null;
	}

	public String getErrorUrl(SslError error) {
		throw null;
	}

	public Set<String> getQueryParameterNames(Uri uri) {
		throw null;
	}

	public WebChromeClient createChromeClient(AdWebView webView) {
		throw null;
	}

	/**
	 * Returns false and does nothing for a null view, otherwise pauses it and returns true; no
	 * nested class overrides this or resumeWebView.
	 */
	public boolean pauseWebView(AdWebView webView) {
		if (webView != null) {
			webView.onPause();
			return true;
		}
		return false;
	}

	public boolean resumeWebView(AdWebView webView) {
		if (webView != null) {
			webView.onResume();
			return true;
		}
		return false;
	}

	/**
	 * Adds settings hardening and the newer listener-removal and background calls on top of
	 * Api14Compat.
	 */
	@TargetApi(16)
	public static class Api16Compat extends Api14Compat {

		@Override
		public boolean configureSettings(Context context, WebSettings settings) {
			// The shared setup runs first through ConfigureSettingsCallable, so the two
			// file-access settings that follow win over anything it set.
			StrictModeUtil.runWithLaxStrictMode(
					new ConfigureSettingsCallable(this, context, settings));
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setAllowUniversalAccessFromFileURLs(false);
			return true;
		}

		@Override
		public void removeGlobalLayoutListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
			Window window;
			// Removal is skipped when the window, its decor view or the observer is missing.
			if ((window = activity.getWindow()) != null
					&& window.getDecorView() != null
					&& window.getDecorView().getViewTreeObserver() != null) {
				window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(
						listener);
			}
		}

		@Override
		public void setViewBackground(View view, Drawable drawable) {
			view.setBackground(drawable);
		}

		@Override
		public void removeLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener listener) {
			// The observer must still be alive; removeOnGlobalLayoutListener throws
			// IllegalStateException on a dead one.
			viewTreeObserver.removeOnGlobalLayoutListener(listener);
		}
	}

	/**
	 * Adds the default user agent, RenderScript blurring and media autoplay on top of Api16Compat.
	 */
	@TargetApi(17)
	public static class Api17Compat extends Api16Compat {

		@Override
		public String getUserAgent(Context context) {
			return WebSettings.getDefaultUserAgent(context);
		}

		@Override
		public Drawable blurBitmap(Context context, Bitmap source, boolean blur,
				float blurRadius) {
			// The blur runs only for a radius in (0, 25], the range ScriptIntrinsicBlur accepts; a
			// radius of 0 or 30, or blur set to false, returns the source wrapped unchanged.
			if (!blur || blurRadius <= 0 || blurRadius > 25) {
				return new BitmapDrawable(context.getResources(), source);
			}

			try {
				Bitmap inputBitmap = Bitmap.createScaledBitmap(source, source.getWidth(),
						source.getHeight(), false);
				Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

				// Element.U8_4 matches bitmaps with four 8-bit channels per pixel.
				RenderScript renderScript = RenderScript.create(context);
				ScriptIntrinsicBlur inputBlurScript = ScriptIntrinsicBlur.create(
						renderScript, Element.U8_4(renderScript));

				Allocation inputAllocation = Allocation.createFromBitmap(renderScript,
						inputBitmap);
				Allocation outputAllocation = Allocation.createFromBitmap(renderScript,
						outputBitmap);

				inputBlurScript.setRadius(blurRadius);
				inputBlurScript.setInput(inputAllocation);
				// forEach writes the blurred pixels into outputAllocation, and copyTo then moves
				// them into outputBitmap before the native objects are destroyed.
				inputBlurScript.forEach(outputAllocation);

				outputAllocation.copyTo(outputBitmap);
				// The allocations, the script and the context hold native resources until
				// destroyed.
				inputAllocation.destroy();
				outputAllocation.destroy();
				inputBlurScript.destroy();
				renderScript.destroy();

				return new BitmapDrawable(context.getResources(), outputBitmap);
			} catch (RuntimeException e) {
				return new BitmapDrawable(context.getResources(), source);
			}
		}

		@Override
		public boolean configureSettings(Context context, WebSettings settings) {
			// The super call keeps the Api16 setup and its file-access limits; this level then
			// lets media play without a user gesture.
			super.configureSettings(context, settings);
			settings.setMediaPlaybackRequiresUserGesture(false);
			return true;
		}
	}

	/**
	 * Reports a fixed API level of 14, which Api19Compat and Api21Compat inherit unchanged.
	 */
	@TargetApi(18)
	public static class Api18Compat extends Api17Compat {

		@Override
		public int getApiLevel() {
			return 14;
		}
	}

	@TargetApi(19)
	public static class Api19Compat extends Api18Compat {

		@Override
		public ViewGroup.LayoutParams createLayoutParams() {
			// Match-parent in both directions, so a view given these params fills its parent.
			return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		@Override
		public boolean isViewAttached(View view) {
			return view.isAttachedToWindow();
		}
	}

	/**
	 * Adds the process-wide CookieManager and AdWebViewClient creation on top of Api19Compat.
	 */
	@TargetApi(21)
	public static class Api21Compat extends Api19Compat {

		@Override
		public CookieManager getCookieManager(Context context) {
			// Returns the shared CookieManager singleton rather than a per-context instance.
			return CookieManager.getInstance();
		}

		@Override
		public ga_2 newWebView(AdWebView webView, boolean privileged) {
			// Wraps the ad view in an AdWebViewClient and passes the privileged flag through
			// unchanged.
			return new AdWebViewClient(webView, privileged);
		}
	}
}
