/*
 * Checks CustomBottomNavigationMenuView and BottomNavInsetsListener outside any activity. The
 * first test wires the menu view in this order: the presenter gets the view, the view gets the
 * presenter, the presenter is initialised for the menu, items are added, then updateMenuView runs.
 * The view builds one BottomNavItemView per item and is then measured to check the width split.
 * The second test applies window insets to a RelativePadding and checks the resulting padding.
 */
package bottomnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigation.NavigationBarPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomNavTest {
    /**
     * The Material light theme supplies the attributes the navigation views read when they are
     * inflated.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void itemsShareTheWidthEvenlyWhenNotShifting() {
        CustomBottomNavigationMenuView menuView = new CustomBottomNavigationMenuView(context);
        NavigationBarPresenter presenter = new NavigationBarPresenter();
        presenter.setMenuView(menuView);
        menuView.setPresenter(presenter);
        MenuBuilder menu = new MenuBuilder(context);
        presenter.initForMenu(context, menu);
        menu.add("Home");
        menu.add("Jadwal");
        menu.add("Profil");
        // updateMenuView builds the children from the three menu items added above.
        presenter.updateMenuView(true);
        assertEquals(3, menuView.getChildCount());
        assertTrue(menuView.getChildAt(0) instanceof BottomNavItemView);

        menuView.measure(View.MeasureSpec.makeMeasureSpec(362, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        // 362 px over three items is 120 each with 2 px left over; the remainder goes one pixel
        // each to the first two, giving 121, 121 and 120, which add back to 362.
        assertEquals(121, menuView.getChildAt(0).getMeasuredWidth());
        assertEquals(121, menuView.getChildAt(1).getMeasuredWidth());
        assertEquals(120, menuView.getChildAt(2).getMeasuredWidth());
        assertEquals(362, menuView.getMeasuredWidth());
    }

    @Test
    public void insetsAreAddedToTheRelativePadding() {
        View view = new View(context);
        ViewUtils.RelativePadding padding = new ViewUtils.RelativePadding(1, 2, 3, 4);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(10, 0, 20, 30)).build();
        // The listener adds the insets to the initial padding: start 1 + 10 = 11, end 3 + 20 = 23,
        // bottom 4 + 30 = 34. It then applies them to the view, so left is 11 and bottom 34.
        new BottomNavInsetsListener(null).onApplyWindowInsets(view, insets, padding);
        assertEquals(11, padding.start);
        assertEquals(23, padding.end);
        assertEquals(34, padding.bottom);
        assertEquals(11, view.getPaddingLeft());
        assertEquals(34, view.getPaddingBottom());
    }
}
