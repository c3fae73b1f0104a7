package com.elvarix.prodiahomeservicev2;

import a8.c0_2;
import a8.l_2;
import a8.n_2;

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

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.compat.ui.PlaceAutocompleteFragment;

import r7.b_2;
import r7.k_2;

import session.SessionManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CariAlamatActivity extends d.d_2 implements  b_2, r7.a_2.a_3 {
    public Double latitude, longitude, selectedLatitude, selectedLongitude, radius;
    public r7.a_2 googleMap;
    public n7.b_2 fusedLocationClient;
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

        HashMap<String, String> instance = sessionManagerMap.getDetails();

        radius = (instance.get("radius").equals("-") ? 0 : Double.parseDouble(instance.get("radius")));

        latitude = (instance.get("key_latitude").isEmpty() ? 0 : Double.parseDouble(instance.get("key_latitude")));

        longitude = (instance.get("key_longitude").isEmpty() ? 0 : Double.parseDouble(instance.get("key_longitude")));

        com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.d_3> locationApi = n7.e_2.a;
        fusedLocationClient = new n7.b_2(this);

        if (z.a_2.a(CariAlamatActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            y.b_2.b(CariAlamatActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
        } else {
            requestCurrentLocation();
        }

        PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment) getFragmentManager()
                .findFragmentById(R.id_2.place_autocomplete_fragment);

        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionHandler(this));

        tvAlamat = (TextView) findViewById(R.id_2.tvAddress);
        tvDetailAlamat = (TextView) findViewById(R.id_2.tvDetailAddress);
        btnBack = (ImageView) findViewById(R.id_2.btn_back_menu);
        btnPilihLokasi = (Button) findViewById(R.id_2.btnPilihLokasi);

        btnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        btnPilihLokasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double lat1 = selectedLatitude;
                Double lng1 = selectedLongitude;
                float[] results = new float[1];
                Location.distanceBetween(latitude, longitude, lat1, lng1, results);

                double radiusz = radius * 1000;
                Boolean valid = results[0] > radiusz;

                if(valid){
                    Toast.makeText(getBaseContext(), "Alamat melebihi radius maksimum outlet", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ADDRESS", alamat);
                    intent.putExtra("ADDRESS_LAT", selectedLatitude.toString());
                    intent.putExtra("ADDRESS_LONG", selectedLongitude.toString());
                    intent.putExtra("request_code", getIntent().getIntExtra("request_code", 0));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    public final void requestCurrentLocation() {
        mLocationRequest = LocationRequest.E();
        mLocationRequest.U0(100);
        mLocationRequest.T0(10 * 1000L);
        mLocationRequest.S0(5 * 1000L);
        l_2<Location> task = fusedLocationClient.d();
        ((c0_2) task).g(n_2.a, new CombinedCallback(this));
    }

    @Override
    public void q(r7.a_2 googleMap) {
        this.googleMap = googleMap;

        LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        MarkerOptions options = new MarkerOptions();
        options.E(latLng);
        options.b = "";
        options.g = true;
        markerOptions = options;

        this.googleMap.b(c.l_2.c(latLng));
        this.googleMap.b(c.l_2.d(latLng, 18));
        this.googleMap.a(markerOptions);

        try {
            updateAddress("", currentLocation.getLatitude(), currentLocation.getLongitude());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Register this activity as the map's camera-idle listener
        try {
            googleMap.a.J0(new k_2(this));
        } catch (RemoteException e) {
            throw new t7.c_2(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation();
        }
    }

    public final void updateAddress(String name, Double lat, Double lang) throws IOException {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        selectedLatitude = lat;
        selectedLongitude = lang;
        addresses = geocoder.getFromLocation(selectedLatitude, selectedLongitude, 1);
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
        tvDetailAlamat.setText(alamat);
    }
}
