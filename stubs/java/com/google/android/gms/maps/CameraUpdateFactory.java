// Stand-in for play-services-maps' CameraUpdateFactory (see SupportMapFragment here): the served
// one throws until the Play services map engine is initialised.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Camera moves the app makes: centre on a point, with or without a zoom level. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
