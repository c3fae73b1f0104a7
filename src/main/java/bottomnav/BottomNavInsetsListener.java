/*
 * Adds the system window insets to the view's starting relative padding and applies the result.
 * The bottom inset is added to the bottom padding, and the left and right insets are mapped to
 * start and end by layout direction. The insets are returned unchanged, so later listeners and
 * children still receive them.
 */
package bottomnav;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class BottomNavInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // The padding grows by the inset on top of the initial value, so the view's own padding is
        // kept.
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;

        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();

        // When isRtl, the right inset goes to start and the left to end; otherwise the
        // reverse.
        initialPadding.start += isRtl ? right : left;
        initialPadding.end += isRtl ? left : right;

        // Relative padding is set so that start and end stay correct in both directions.
        ViewCompat.setPaddingRelative(
                view,
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom
        );

        return insets;
    }

    public BottomNavInsetsListener(BottomNavigationView view) {}
}
