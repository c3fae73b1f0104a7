// Stand-in for play-services-maps' GoogleMap (see SupportMapFragment here): no tiles are drawn;
// it keeps the camera position and what was put on the map, and tells the camera-idle listener
// when a camera move has ended, as the served map does.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** The map of a SupportMapFragment, handed out by getMapAsync. */
public class GoogleMap {

    /** Called when the camera has stopped moving. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private OnCameraIdleListener cameraIdleListener;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();

    GoogleMap() {
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        handler.post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Puts a marker on the map. No Marker object is made here, so it answers null (as the served one may). */
    public final Marker addMarker(MarkerOptions options) {
        markers.add(options);
        return null;
    }

    /** Draws a line on the map; answers null, like addMarker. */
    public final Polyline addPolyline(PolylineOptions options) {
        polylines.add(options);
        return null;
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }
}
