/*
 * Checks the home screen's bottom navigation, its notification entry, its exit prompt and its
 * settings sheet under Robolectric, with the logged-in session from StartFlow.LoggedIn. shown
 * idles pending work and then reads whatever fragment sits in home_container. Each tab switch is
 * therefore asserted only after its fragment transaction has run.
 */
package com.elvarix.prodiahomeservicev2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.calendar.ScheduleCalendarFragment;
import app.dialog.MessageDialog;
import app.listeners.OrderHistoryFragment;
import app.order.ui.OrderTabsFragment;
import app.profile.ProfileFragment;

/** Home: the four tabs with the session's officer and outlet, the notification entry, and exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends StartFlow.LoggedIn {
    private static Fragment shown(HomeActivity home) {
        StartFlow.idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Test
    public void eachTab_showsItsFragment_withTheSessionArguments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment tab = shown(home);
        assertTrue(tab instanceof OrderTabsFragment);
        // The order tab receives the session's nik, outletId and name as arguments.
        assertEquals("HS001", tab.getArguments().getString("nik"));
        assertEquals("OUT01", tab.getArguments().getString("outletId"));
        assertEquals("Budi Santoso", tab.getArguments().getString("name"));

        home.bottomNavigation.setSelectedItemId(R.id.history);
        assertTrue(shown(home) instanceof OrderHistoryFragment);
        home.bottomNavigation.setSelectedItemId(R.id.schedule);
        assertTrue(shown(home) instanceof ScheduleCalendarFragment);
        home.bottomNavigation.setSelectedItemId(R.id.profile);
        tab = shown(home);
        assertTrue(tab instanceof ProfileFragment);
        // Of these arguments, only outletId is checked on the profile tab.
        assertEquals("OUT01", tab.getArguments().getString("outletId"));
        // Selecting profile also sets the header title to the menu_profile string.
        assertEquals(home.getString(R.string.menu_profile), home.headerTitle.getText().toString());
    }

    @Test
    public void fromNotification_opensHistory_backAsksBeforeLeaving() {
        // The isNotif extra makes the screen open on history instead of the order tabs.
        Intent intent = new Intent(app, HomeActivity.class).putExtra("isNotif", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertTrue(shown(home) instanceof OrderHistoryFragment);

        // Back shows an exit MessageDialog each time. Deny dismisses it and keeps the screen;
        // confirm on a second prompt finishes it.
        home.onBackPressed();
        MessageDialog exit = (MessageDialog) ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_deny).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((MessageDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_confirm).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsButton_opensLocationModeSheet() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_setting).performClick();
        assertTrue(home.bottomSheetDialog.isShowing());
    }
}
