/*
 * Global layout callback that, on every layout pass of the observed tree, calls m8_2.b with the
 * stored owner, the weak view reference and false.
 */
package ads.core;

import android.view.ViewTreeObserver;

import com.google.android.gms.internal.m8_2;

import java.lang.ref.WeakReference;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final m8_2 owner;
    public final WeakReference viewRef;

    public LayoutListener(m8_2 owner, WeakReference viewRef) {
        this.owner = owner;
        this.viewRef = viewRef;
    }

    @Override
    public void onGlobalLayout() {
        m8_2.b(this.owner, this.viewRef, false);
    }
}
