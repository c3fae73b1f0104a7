/*
 * Registers a global-layout listener and a scroll-changed listener on an activity window's decor
 * view and, through n_2.t(), on the tracked view, then removes them again. The attached flag makes
 * attachListeners run only once until a detach, and detachListeners acts only after an attach. A
 * null listener is skipped. A null activity skips only the window registration in attach, but
 * makes detach return without changing anything. resetAndDetach clears resetRequired before
 * detaching.
 */
package ads.core;

import androidx.annotation.Keep;
import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.internal.u9_2;

/**
  * Add observers to the view.
  */
@Keep
public final class ViewAttachmentTracker {
    /**
     * May be null. In that case attach registers only on the view, and detach leaves everything
     * untouched.
     */
    public Activity activity;
    /**
     * True from a completed attach until a detach that ran with a non-null activity, which
     * prevents registering the listeners twice.
     */
    public boolean attached;
    public final View view;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    public boolean visibilityPending;
    public boolean resetRequired;

    public ViewAttachmentTracker(Activity activity2, View view2, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        this.activity = activity2;
        this.view = view2;
        this.globalLayoutListener = onGlobalLayoutListener;
        this.scrollChangedListener = onScrollChangedListener;
    }

    public final void attachListeners() {
        if (!this.attached) {
            if (this.globalLayoutListener != null) {
                if (this.activity != null) {
                    u9_2 windowHelper = com.google.android.gms.ads.internal.n_2.d();
                    Activity activity2 = this.activity;
                    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.globalLayoutListener;
                    Window window = activity2.getWindow();
                    // A window without a decor view or observer silently skips this registration,
                    // and attached still becomes true afterwards.
                    if (!(window == null || window.getDecorView() == null || window.getDecorView().getViewTreeObserver() == null)) {
                        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    }
                }
                // The view registration runs even when there is no activity.
                com.google.android.gms.ads.internal.n_2.t().a(this.view, this.globalLayoutListener);
            }
            if (this.scrollChangedListener != null) {
                if (this.activity != null) {
                    u9_2 windowHelper2 = com.google.android.gms.ads.internal.n_2.d();
                    Activity activity3 = this.activity;
                    ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = this.scrollChangedListener;
                    Window window2 = activity3.getWindow();
                    if (!(window2 == null || window2.getDecorView() == null || window2.getDecorView().getViewTreeObserver() == null)) {
                        window2.getDecorView().getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
                    }
                }
                com.google.android.gms.ads.internal.n_2.t().b(this.view, this.scrollChangedListener);
            }
            // This is set even if a window registration was skipped, so a later call will not
            // retry it.
            this.attached = true;
        }
    }

    /**
     * With a null activity or when not attached, this returns without change and attached keeps
     * its value.
     */
    public final void detachListeners() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            if (this.attached) {
                if (!(this.globalLayoutListener == null || this.activity == null)) {
                    // The layout listener is removed through the n_2.f() helper, given the
                    // activity. The scroll listener below is removed directly from the decor
                    // view's observer.
                    com.google.android.gms.ads.internal.n_2.f().removeGlobalLayoutListener(this.activity, this.globalLayoutListener);
                }
                if (!(this.scrollChangedListener == null || this.activity == null)) {
                    u9_2 windowHelper = com.google.android.gms.ads.internal.n_2.d();
                    Activity activity3 = this.activity;
                    ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = this.scrollChangedListener;
                    Window window = activity3.getWindow();
                    if (!(window == null || window.getDecorView() == null || window.getDecorView().getViewTreeObserver() == null)) {
                        window.getDecorView().getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
                    }
                }
                // Cleared only after removal, so attachListeners can register the listeners again.
                this.attached = false;
            }
        }
    }

    /**
     * resetRequired is cleared even when the detach that follows does nothing.
     */
    public void resetAndDetach() {
        this.resetRequired = false;
        detachListeners();
    }
}
