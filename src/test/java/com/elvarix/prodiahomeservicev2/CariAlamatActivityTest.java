/*
 * Tests CariAlamatActivity as a logged-in user, with PlaceGeocoder as the geocoder shadow, so
 * every address comes from its PLACES table. setUp grants fine location, puts the device's last
 * GPS fix on the first table entry, loads three places and opens the picker, waiting until its map
 * is ready. Tests that need a different start open a second picker after changing the permission,
 * the last fix, the table or the session. searchPlace drives the autocomplete field, and
 * btnPilihLokasi either finishes with a result or keeps the picker open and shows a toast.
 */
package com.elvarix.prodiahomeservicev2;

import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.await;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.idle;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.ui.PlaceAutocompleteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The address picker: the device's position, a typed place, the map, and the outlet's radius. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduleScreens.PlaceGeocoder.class)
public class CariAlamatActivityTest extends StartFlow.LoggedIn {
    private CariAlamatActivity picker;

    @Before
    public void setUp() throws InterruptedException {
        // Logged in at outlet OUT01: SampleLab Kramat, radius 5 km.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix lies on the first entry's coordinates, so reverse geocoding at start finds that
        // entry; setTime stamps the fix with the current time.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.186486);
        here.setLongitude(106.834091);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // PLACES is static and outlives each test, so it is emptied before it is filled again.
        ScheduleScreens.PlaceGeocoder.PLACES.clear();
        // Each entry gives a name, latitude, longitude, street, number and full address; street
        // and number joined by a space form tvAlamat, and the full address fills tvDetailAlamat.
        ScheduleScreens.PlaceGeocoder.add("SampleLab Kramat", -6.186486, 106.834091, "Jl. Kramat Raya", "150", "Jl. Kramat Raya No.150, Jakarta Pusat");
        ScheduleScreens.PlaceGeocoder.add("Monas", -6.175392, 106.827153, "Jl. Medan Merdeka", "1", "Monas, Jl. Medan Merdeka, Jakarta Pusat");
        ScheduleScreens.PlaceGeocoder.add("Gedung Sate", -6.902460, 107.618810, "Jl. Diponegoro", "22", "Gedung Sate, Jl. Diponegoro, Bandung");
        // request_code 102 goes in here and must come back unchanged in the result intent.
        picker = open(CariAlamatActivity.class, new Intent(app, CariAlamatActivity.class).putExtra("request_code", 102));
        // The map is ready only later, so await polls until googleMap is set.
        assertTrue(await(() -> picker.googleMap != null));
    }

    private void searchPlace(String name) throws InterruptedException {
        // The autocomplete fragment's view is used as an EditText; typing a name and sending
        // IME_ACTION_SEARCH runs the place search.
        EditText field = (EditText) ((PlaceAutocompleteFragment) picker.getFragmentManager()
                .findFragmentById(R.id.place_autocomplete_fragment)).getView();
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After a search tvAlamat shows the place's name rather than street and number, which is
        // the sign the wait looks for.
        assertTrue(await(() -> name.equals(picker.tvAlamat.getText().toString())));
    }

    @Test
    public void aPlaceOutsideTheOutletRadiusIsRefusedAndOneInsideIsReturned() throws InterruptedException {
        // The map opens on the device's position, with its address.
        assertEquals("Jl. Kramat Raya 150", picker.tvAlamat.getText().toString());
        // The camera starts on the device's fix.
        assertEquals(-6.186486, picker.googleMap.getCameraPosition().target.latitude, 1e-6);

        // The third entry lies about 118 km from the outlet (0.72° of latitude and 0.78° of
        // longitude apart), far beyond the 5 km radius, so picking it is refused with a toast and
        // the picker stays open.
        searchPlace("Gedung Sate");
        assertEquals(-6.902460, picker.googleMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals("Gedung Sate, Jl. Diponegoro, Bandung", picker.tvDetailAlamat.getText().toString());
        picker.btnPilihLokasi.performClick();
        assertEquals("Alamat melebihi radius maksimum outlet", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // The second entry is about 1.4 km away (roughly 1.23 km north and 0.77 km west), inside
        // the radius, so picking it finishes with RESULT_OK.
        searchPlace("Monas");
        picker.btnPilihLokasi.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Monas, Jl. Medan Merdeka, Jakarta Pusat", result.getStringExtra("ADDRESS"));
        // Coordinates come back as string extras, not doubles, next to the full address.
        assertEquals("-6.175392", result.getStringExtra("ADDRESS_LAT"));
        assertEquals("106.827153", result.getStringExtra("ADDRESS_LONG"));
        assertEquals(102, result.getIntExtra("request_code", 0));
    }

    @Test
    public void movingTheMapPicksTheSpotUnderItsCentre() {
        // The new centre lies a few tens of metres from the second entry; moving the camera alone,
        // with no search, selects the spot.
        picker.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-6.1760, 106.8275)));
        // Draining the looper lets the picker react to the camera move before anything is read.
        idle();
        // selectedLatitude takes the camera centre exactly, not the entry's coordinates, while
        // both labels come from that entry.
        assertEquals(-6.1760, picker.selectedLatitude, 1e-9);
        assertEquals("Monas, Jl. Medan Merdeka, Jakarta Pusat", picker.tvDetailAlamat.getText().toString());
        assertEquals("Jl. Medan Merdeka 1", picker.tvAlamat.getText().toString());
    }

    @Test
    public void aSpotWithoutAKnownAddressOpensWithoutOneAndIsNotPicked() throws InterruptedException {
        // With the table empty, no spot has an address; remote is opened without a request_code.
        ScheduleScreens.PlaceGeocoder.PLACES.clear();
        CariAlamatActivity remote = open(CariAlamatActivity.class, new Intent(app, CariAlamatActivity.class));
        assertTrue(await(() -> remote.googleMap != null));
        // tvDetailAlamat stays empty, and the pick is refused with a toast different from the
        // radius one.
        assertEquals("", remote.tvDetailAlamat.getText().toString());
        remote.btnPilihLokasi.performClick();
        assertEquals("Alamat belum ditemukan, coba lagi", ShadowToast.getTextOfLatestToast());
        assertFalse(remote.isFinishing());
    }

    @Test
    public void pickingBeforeAnySpotIsKnownIsRefused() {
        // Without location permission the button is pressed at once, without waiting for a map, so
        // no spot is known yet.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CariAlamatActivity waiting = open(CariAlamatActivity.class, new Intent(app, CariAlamatActivity.class));
        waiting.btnPilihLokasi.performClick();
        assertEquals("Alamat belum ditemukan, coba lagi", ShadowToast.getTextOfLatestToast());
        assertFalse(waiting.isFinishing());
    }

    @Test
    public void withoutADevicePositionTheMapOpensOnTheOutlet() throws InterruptedException {
        // With no last fix the picker falls back to key_latitude and key_longitude in the
        // HomeServiceSession preferences, stored as strings; here they hold the second entry's
        // coordinates.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        app.getSharedPreferences("HomeServiceSession", Context.MODE_PRIVATE).edit()
                .putString("key_latitude", "-6.175392").putString("key_longitude", "106.827153").commit();
        CariAlamatActivity atOutlet = open(CariAlamatActivity.class, new Intent(app, CariAlamatActivity.class));
        assertTrue(await(() -> atOutlet.googleMap != null));
        assertEquals(-6.175392, atOutlet.googleMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals("Jl. Medan Merdeka 1", atOutlet.tvAlamat.getText().toString());
    }

    @Test
    public void anOutletWithAnEmptyRadiusStillOpensTheMap() throws InterruptedException {
        // An empty radius string in the session must not stop the map or the first address from
        // loading.
        app.getSharedPreferences("HomeServiceSession", Context.MODE_PRIVATE).edit().putString("radius", "").commit();
        CariAlamatActivity noRadius = open(CariAlamatActivity.class, new Intent(app, CariAlamatActivity.class));
        assertTrue(await(() -> noRadius.googleMap != null));
        assertEquals("Jl. Kramat Raya 150", noRadius.tvAlamat.getText().toString());
    }
}
