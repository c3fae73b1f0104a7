// Stand-in for the Places compat library's Place (Places is not served here): the members the
// app reads, the name and the position of a place.
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    LatLng getLatLng();
}
