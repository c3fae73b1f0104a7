/*
 * Lets the user pick an address on a map and returns it only if it lies within the outlet's
 * service radius. onCreate reads the outlet position and radius (in kilometres) from the session,
 * then either asks for fine location permission or fetches the device's last known location. Once
 * the map is ready it starts on that position or on the outlet, and every camera stop after that
 * reverse-geocodes the map centre through updateAddress, which sets selectedLatitude,
 * selectedLongitude and alamat together. The choose button measures the selected spot against the
 * outlet and, when it is close enough, finishes with the address and coordinates as the result.
 */
package com.elvarix.prodiahomeservicev2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.location.FusedLocationProviderClient;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.CombinedCallback;
import app.listeners.PlaceSelectionHandler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.compat.ui.PlaceAutocompleteFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import session.SessionManager;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CariAlamatActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    /**
     * latitude and longitude hold the outlet position from the session, radius is in kilometres,
     * and the selected pair holds the spot most recently passed to updateAddress.
     */
    public Double latitude, longitude, selectedLatitude, selectedLongitude, radius;
    public GoogleMap googleMap;
    public FusedLocationProviderClient fusedLocationClient;
    public Location currentLocation;
    public LocationRequest mLocationRequest;
    public MarkerOptions markerOptions;
    public TextView tvAlamat, tvDetailAlamat;
    public String alamat;
    public ImageView btnBack;
    public Button btnPilihLokasi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cari_alamat);

        SessionManager sessionManagerMap = new SessionManager(getApplicationContext());

        HashMap<String, String> details = sessionManagerMap.getUserDetails();

        // A radius of "-" or empty becomes 0, so later only a spot at zero distance from the
        // outlet passes the check; "2.5" gives 2.5 km.
        radius = (details.get("radius").equals("-") || details.get("radius").isEmpty() ? 0 : Double.parseDouble(details.get("radius")));

        // An empty stored coordinate falls back to 0, and a map with no device position then opens
        // on that value.
        latitude = (details.get("key_latitude").isEmpty() ? 0 : Double.parseDouble(details.get("key_latitude")));

        longitude = (details.get("key_longitude").isEmpty() ? 0 : Double.parseDouble(details.get("key_longitude")));

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        if (ContextCompat.checkSelfPermission(CariAlamatActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request code 10 is the one onRequestPermissionsResult checks before fetching the
            // location.
            ActivityCompat.requestPermissions(CariAlamatActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
        } else {
            // The permission is already held, so the last known location can be requested straight
            // away.
            requestCurrentLocation();
        }

        PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment) getFragmentManager()
                .findFragmentById(R.id.place_autocomplete_fragment);

        // The handler gets this activity, so a picked place can reach the map and the address
        // fields.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionHandler(this));

        tvAlamat = (TextView) findViewById(R.id.tvAddress);
        tvDetailAlamat = (TextView) findViewById(R.id.tvDetailAddress);
        btnBack = (ImageView) findViewById(R.id.btn_back_menu);
        btnPilihLokasi = (Button) findViewById(R.id.btnPilihLokasi);

        btnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        btnPilihLokasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned before a spot with its address is known: before the device's
                // position arrives, or where the geocoder found no address or failed.
                if (selectedLatitude == null || alamat == null) {
                    Toast.makeText(getBaseContext(), "Alamat belum ditemukan, coba lagi", Toast.LENGTH_LONG).show();
                    return;
                }
                float[] results = new float[1];
                // distanceBetween writes the straight-line distance in metres into results[0],
                // measured from the outlet to the selected spot.
                Location.distanceBetween(latitude, longitude, selectedLatitude, selectedLongitude, results);

                double radiusInMetres = radius * 1000;
                // Strictly greater, so a spot exactly on the limit is accepted: with radius 2.5,
                // 2500 m passes and 2600 m is refused.
                Boolean outsideRadius = results[0] > radiusInMetres;

                if(outsideRadius){
                    Toast.makeText(getBaseContext(), "Alamat melebihi radius maksimum outlet", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ADDRESS", alamat);
                    intent.putExtra("ADDRESS_LAT", selectedLatitude.toString());
                    intent.putExtra("ADDRESS_LONG", selectedLongitude.toString());
                    // The caller's request_code is echoed back (0 if none was sent), so the caller
                    // can tell which request this result answers.
                    intent.putExtra("request_code", getIntent().getIntExtra("request_code", 0));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Both callers check the permission first: onCreate when it is already granted, and the
     * permission result when it has just been granted. The last known location is handed to
     * CombinedCallback on the main thread, and the result may be null if the device has no
     * position yet.
     */
    @SuppressLint("MissingPermission")
    public final void requestCurrentLocation() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(10 * 1000L);
        mLocationRequest.setFastestInterval(5 * 1000L);
        Task<Location> task = fusedLocationClient.getLastLocation();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CombinedCallback(this));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Without a last known device position the map opens on the outlet.
        LatLng latLng = currentLocation != null ? new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()) : new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.title("");
        options.draggable(true);
        markerOptions = options;

        this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // The second move sets zoom level 18 around the same point.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        this.googleMap.addMarker(markerOptions);

        try {
            // Geocodes the starting spot at once, so the selection and texts are filled before the
            // user moves the map.
            updateAddress("", latLng.latitude, latLng.longitude);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Register this activity as the map's camera-idle listener
        googleMap.setOnCameraIdleListener(this);
    }

    /**
     * The map was moved: the spot under its centre becomes the chosen address. A move that ends on
     * the chosen spot itself (this screen's own camera moves) changes nothing.
     */
    @Override
    public void onCameraIdle() {
        // The camera target is the map centre, under the fixed marker position the user drags the
        // map to.
        LatLng target = googleMap.getCameraPosition().target;
        // Exact double comparison works here because the selected values were copied from a LatLng
        // with the same coordinates.
        if (selectedLatitude != null && selectedLongitude != null
                && target.latitude == selectedLatitude && target.longitude == selectedLongitude) {
            return;
        }
        try {
            updateAddress("", target.latitude, target.longitude);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only one permission was requested with code 10, so the first result is the one that
        // counts; a denial leaves currentLocation unset.
        if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation();
        }
    }

    /**
     * The selection is stored before geocoding, so even when getFromLocation throws an IOException
     * the spot is kept while alamat stays null. Title text: a non-empty name wins; otherwise
     * street and number are joined, e.g. "Main St" and "12" give "Main St 12"; if either is
     * missing the feature name is shown instead.
     */
    public final void updateAddress(String name, Double lat, Double lng) throws IOException {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        selectedLatitude = lat;
        selectedLongitude = lng;
        // The address belongs to the selected spot, so it stays null if the geocoder fails.
        alamat = null;
        // Only one result is asked for. This call blocks while the geocoder looks up the address.
        addresses = geocoder.getFromLocation(selectedLatitude, selectedLongitude, 1);
        // A spot the geocoder has no address for gets an empty one: no address and cleared texts.
        if (addresses == null || addresses.isEmpty()) {
            addresses = Collections.singletonList(new Address(Locale.getDefault()));
        }
        String address = addresses.get(0).getAddressLine(0);
        String street = addresses.get(0).getThoroughfare();
        String streetnumber = addresses.get(0).getSubThoroughfare();
        String city = addresses.get(0).getFeatureName();

        alamat = address;

        if(!TextUtils.isEmpty(name)){
            tvAlamat.setText(name);
        } else {
            if(streetnumber != null && street != null) {tvAlamat.setText(street + " " + streetnumber);}
            else {tvAlamat.setText(city);}
        }
        // The detail line always shows the full address line, which may be null.
        tvDetailAlamat.setText(alamat);
    }
}
