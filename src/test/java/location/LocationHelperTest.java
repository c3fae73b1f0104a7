/*
 * Opens the home screen with fine location granted, switches the settings sheet to foreground
 * location mode and feeds one simulated GPS fix. It then waits until the test server has stored
 * that fix as officer HS001's location, and checks that the sheet shows the latitude.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's foreground location mode: a fix is shown in the settings sheet and sent as the officer's location. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest extends StartFlow.LoggedIn {
    @Before
    public void grantLocation() {
        // Granted before the home screen is built, so the permission is already in place when
        // foreground mode starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void foregroundMode_showsAndSendsTheFix() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_setting).performClick();
        home.settingView.findViewById(R.id.radio_location_foreground).performClick();
        StartFlow.idle();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.2);
        fix.setLongitude(106.8);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to listeners registered with the shadow LocationManager,
        // so the mode must have started listening during the idle above.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        assertTrue(StartFlow.await(() -> server.officerLocation("HS001") != null));
        // Coordinates are compared in the string form of the stored JSON values.
        assertEquals("-6.2", server.officerLocation("HS001").get("LATITUDE").getAsString());
        assertEquals("106.8", server.officerLocation("HS001").get("LONGITUDE").getAsString());
        assertEquals("-6.2", ((TextView) home.settingView.findViewById(R.id.txt_lati)).getText().toString());
    }
}
