/*
 * Turns a focus gain into a click on the same view; one stateless shared instance serves every
 * caller.
 */
package app.listeners;

import android.view.View;

public final class FocusClickListener implements View.OnFocusChangeListener {

    public final static FocusClickListener instance = new FocusClickListener();

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.performClick();
        }
    }
}
