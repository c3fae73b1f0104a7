// Stand-in for play-services-maps' CameraUpdate (see SupportMapFragment here): the served one
// wraps a call into the Play services map engine; this one says where the camera goes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A camera move: a new target and/or zoom, applied to the camera's position. */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(target != null ? target : position.target,
                zoom != null ? zoom : position.zoom, position.tilt, position.bearing);
    }
}
