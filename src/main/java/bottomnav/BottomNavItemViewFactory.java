package bottomnav;

import android.content.Context;

import com.karumi.dexter.R;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Only overrides which layout and margin resource ids are returned.
 */
public class BottomNavItemViewFactory extends NavigationBarItemView {

    public BottomNavItemViewFactory(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
