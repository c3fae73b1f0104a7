/*
 * A bottom navigation item that takes its layout and default margin from the Material library's
 * bottom navigation resources; all other behaviour is NavigationBarItemView's.
 */
package bottomnav;

import android.content.Context;

import com.google.android.material.R;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Only overrides which layout and margin resource ids are returned.
 */
public class BottomNavItemView extends NavigationBarItemView {

    public BottomNavItemView(Context context) {
        super(context);
    }

    /**
     * R here is com.google.android.material.R, not the app's R, so both ids point at the library's
     * own item resources.
     */
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
