/*
 * Lays out bottom navigation items in a row that is only as wide as its items and is centred in
 * its parent. onMeasure shares out the available width, giving the selected item extra room in
 * shifting mode and equal capped widths otherwise. It records those widths in childWidths and
 * measures each child exactly. onLayout then places the children side by side in that order,
 * mirrored for right-to-left layouts. createNavigationBarItemView makes each item a
 * BottomNavItemView.
 */
package bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.R;

import androidx.core.view.ViewCompat;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public class CustomBottomNavigationMenuView extends NavigationBarMenuView {

    /**
     * These pixel sizes are read once from dimension resources. Inactive items are capped at
     * itemMaxWidth and have itemMinWidth reserved, the selected shifting item falls between
     * activeItemMinWidth and activeItemMaxWidth, and activeItemMaxWidth also caps every item in
     * the non-shifting split.
     */
    public final int itemMaxWidth;
    public final int itemMinWidth;
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;

    /**
     * Holds scratch widths that onMeasure fills by child index. It has room for five children, so
     * a sixth child would overflow it.
     */
    public int[] childWidths;
    public boolean itemHorizontalTranslationEnabled;

    public CustomBottomNavigationMenuView(Context context) {
        super(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Centred wrap-content layout params let a row narrower than its parent sit in the middle.
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        Resources res = getResources();
        itemMaxWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        itemMinWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        activeItemMaxWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        // This minimum width comes from the app's own dimension resources, not the library's.
        activeItemMinWidth = res.getDimensionPixelSize(com.elvarix.prodiahomeservicev2.R.dimen.design_bottom_navigation_active_item_min_width);
        childWidths = new int[5];
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context) {
        return new BottomNavItemView(context);
    }

    /**
     * The flag starts false and is read only by onMeasure. Setting it does not request a layout,
     * so the change applies at the next measure pass.
     */
    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        itemHorizontalTranslationEnabled = enabled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final MenuBuilder menu = getMenu();
        final int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        final int visibleCount = menu.getVisibleItems().size();
        final int childCount = getChildCount();
        // Every child is measured to exactly the parent's height size, whatever the incoming
        // height mode.
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.EXACTLY);

        // The shifting split is used only when the label mode and item count count as shifting and
        // horizontal translation is enabled.
        if (isShifting(getLabelVisibilityMode(), visibleCount) && itemHorizontalTranslationEnabled) {
            final View activeChild = getChildAt(getSelectedItemPosition());
            int activeMeasuredWidth = activeItemMinWidth;

            if (activeChild.getVisibility() != View.GONE) {
                activeChild.measure(View.MeasureSpec.makeMeasureSpec(activeItemMaxWidth, View.MeasureSpec.AT_MOST), heightSpec);
                activeMeasuredWidth = Math.max(activeMeasuredWidth, activeChild.getMeasuredWidth());
            }

            int remainingChildCount;
            if (activeChild.getVisibility() != View.GONE) {
                remainingChildCount = visibleCount - 1;
            } else {
                remainingChildCount = visibleCount;
            }

            int totalMinWidthForInactive = itemMinWidth * remainingChildCount;
            // For example, with 400 px, four visible items, itemMinWidth 56 and an active child
            // measured at 120: the inactive items reserve 3 × 56 = 168, so the active width is
            // min(232, 120) = 120 and 280 px remain.
            int requestedWidth = Math.min(availableWidth - totalMinWidthForInactive, Math.min(activeMeasuredWidth, activeItemMaxWidth));
            int remainingWidth = availableWidth - requestedWidth;
            // These guards avoid division by zero when no inactive item is visible.
            int perChildTarget = (remainingChildCount == 0) ? 1 : remainingChildCount;
            int inactiveSize = remainingWidth / perChildTarget;
            // Continuing the example, each inactive item gets 280 / 3 = 93, under an itemMaxWidth
            // of 96, and 280 − 279 = 1 pixel is left over.
            int fixedInactiveSize = Math.min(inactiveSize, itemMaxWidth);
            int extraPixels = remainingWidth - fixedInactiveSize * remainingChildCount;

            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    childWidths[i] = (i == getSelectedItemPosition()) ? requestedWidth : fixedInactiveSize;
                    // Leftover pixels go one each to the earliest visible children by index, not
                    // to the selected item.
                    if (extraPixels > 0) {
                        childWidths[i]++;
                        extraPixels--;
                    }
                } else {
                    childWidths[i] = 0;
                }
            }
        } else {
            int perChildTarget = (visibleCount == 0) ? 1 : visibleCount;
            int baseWidth = availableWidth / perChildTarget;
            int fixedBaseWidth = Math.min(baseWidth, activeItemMaxWidth);
            // For example, 1000 px and three items give 333 each, capped at an activeItemMaxWidth
            // of, say, 168. Of the 496 px left, each child takes only one extra pixel, so the
            // widths are 169 and the row measures 507.
            int remainingWidth = availableWidth - fixedBaseWidth * visibleCount;

            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    childWidths[i] = fixedBaseWidth;
                    if (remainingWidth > 0) {
                        childWidths[i]++;
                        remainingWidth--;
                    }
                } else {
                    childWidths[i] = 0;
                }
            }
        }

        int totalWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                child.measure(View.MeasureSpec.makeMeasureSpec(childWidths[i], View.MeasureSpec.EXACTLY), heightSpec);
                // Writing the measured width into the layout params keeps the params in step with
                // the exact size chosen here.
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }

        // The width resolves to exactly totalWidth, ignoring the parent's width spec. The height
        // follows the parent's spec.
        setMeasuredDimension(
                View.resolveSizeAndState(totalWidth, View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY), 0),
                View.resolveSizeAndState(View.MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec, 0)
        );
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        // This width is needed only to mirror positions from the right edge.
        final int width = right - left;
        final int height = bottom - top;
        int used = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Gone children take up no space, and the next child starts where the previous one
            // ended.
            if (child.getVisibility() == View.GONE) continue;

            // When the layout direction is RTL, children are placed from the right edge inward;
            // otherwise from the left.
            if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
                child.layout(width - used - child.getMeasuredWidth(), 0, width - used, height);
            } else {
                child.layout(used, 0, used + child.getMeasuredWidth(), height);
            }
            used += child.getMeasuredWidth();
        }
    }

}
