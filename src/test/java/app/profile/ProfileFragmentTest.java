/*
 * Opens HomeActivity, switches the bottom navigation to the profile item and checks the
 * ProfileFragment placed in home_container. The tab shows the officer from the logged-in session
 * and asks api/get_pic_by_nik for a photo. Its buttons start ProfileActivity, LogbookActivity and
 * SuratJalanListActivity. Logout asks for confirmation in a MessageDialog, then calls
 * auth/kill_session, clears the HomeServiceSession preferences and starts LoginActivity.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.LoginActivity;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.logbook.LogbookActivity;
import com.elvarix.prodiahomeservicev2.profil.SuratJalanListActivity;
import com.elvarix.prodiahomeservicev2.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.dialog.MessageDialog;

/** The Profile tab of Home: the officer's card, its buttons, and logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends StartFlow.LoggedIn {
    /**
     * Held in a field so the tests can read, through its shadow, the intents the activity started.
     */
    private HomeActivity home;

    /**
     * Selecting the profile item swaps the fragment, and idling lets that commit before
     * findFragmentById; requireView throws if the view was never created.
     */
    private View openProfileTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.profile);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment tab = (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        return tab.requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileTab_showsTheOfficer_andAsksTheServerForThePhoto() throws Exception {
        View profile = openProfileTab();

        // The name, officer id and outlet name shown come from the logged-in session, not from a
        // network call.
        assertEquals("Budi Santoso", text(profile, R.id.text_name));
        assertEquals("HS001", text(profile, R.id.text_nik));
        assertEquals("SampleLab Kramat", text(profile, R.id.text_outlet_name));
        // The photo loads in the background, so the test polls until exactly one request was made
        // and the spinner is gone.
        assertTrue(StartFlow.await(() -> server.requestCount("api/get_pic_by_nik") == 1
                && profile.findViewById(R.id.progressBar).getVisibility() == View.GONE));
    }

    @Test
    public void profileButtons_openTheCard_theLogbook_andTheOfficersSuratJalanList() throws Exception {
        View profile = openProfileTab();

        profile.findViewById(R.id.cardProfile).performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), card.getComponent().getClassName());
        // The ProfileActivity is built from the captured intent so it gets the same extras; its
        // back button finishes it.
        ProfileActivity cardScreen = Robolectric.buildActivity(ProfileActivity.class, card).setup().get();
        assertEquals("Budi Santoso", ((TextView) cardScreen.findViewById(R.id.text_name)).getText().toString());
        assertEquals("HS001", ((TextView) cardScreen.findViewById(R.id.text_nik)).getText().toString());
        cardScreen.findViewById(R.id.btn_back_menu).performClick();
        assertTrue(cardScreen.isFinishing());

        profile.findViewById(R.id.btnLogbook).performClick();
        Intent logbook = shadowOf(home).getNextStartedActivity();
        assertEquals(LogbookActivity.class.getName(), logbook.getComponent().getClassName());

        profile.findViewById(R.id.btnSuratJalan).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(SuratJalanListActivity.class.getName(), list.getComponent().getClassName());
        // The delivery note list receives the outlet and the officer as extras, which the screen
        // uses to choose its rows.
        assertEquals("OUT01", list.getStringExtra("OUTLET_ID"));
        assertEquals("HS001", list.getStringExtra("OFFICER_ID"));
    }

    @Test
    public void logout_endsTheSession_andReturnsToLogin() throws Exception {
        View profile = openProfileTab();

        // Logout only opens the confirmation dialog; nothing is ended until the confirm button is
        // pressed.
        profile.findViewById(R.id.btnLogout).performClick();
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_confirm).performClick();

        assertTrue(StartFlow.await(() -> server.requestCount("auth/kill_session") == 1));
        final Intent[] next = new Intent[1];
        // The intent is assigned inside the poll so next[0] holds it afterwards, and it is read
        // from the application's shadow rather than from home.
        assertTrue(StartFlow.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && LoginActivity.class.getName().equals(next[0].getComponent().getClassName())));
        // After logout the IsLoggedIn flag reads false and user_token is gone from the same
        // preference file.
        assertFalse(app.getSharedPreferences("HomeServiceSession", Context.MODE_PRIVATE).getBoolean("IsLoggedIn", false));
        assertNotNull(next[0]);
        assertEquals(null, app.getSharedPreferences("HomeServiceSession", Context.MODE_PRIVATE).getString("user_token", null));
    }
}
