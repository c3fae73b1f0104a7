/*
 * Reacts to a place chosen in the place search widget on the address search screen. It clears the
 * map, places one draggable marker at the place, moves the camera there, and passes the place name
 * and coordinates to the activity's updateAddress. Widget errors lead to no visible action.
 */
package app.listeners;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceSelectionListener;
import com.elvarix.prodiahomeservicev2.CariAlamatActivity;

import java.io.IOException;

public class PlaceSelectionHandler implements PlaceSelectionListener {
    public final CariAlamatActivity activity;

    public PlaceSelectionHandler(CariAlamatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaceSelected(Place place) {
        // Ambil koordinat lokasi dari hasil pencarian
        LatLng latLng = place.getLatLng();

        // Hapus marker sebelumnya dari peta
        activity.googleMap.clear();

        // Tambahkan marker di lokasi yang dipilih dan gerakkan kamera ke lokasi tersebut
        activity.markerOptions.position(latLng);
        activity.markerOptions.title("Iam Here");
        activity.markerOptions.draggable(true);
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // The second move zooms to level 18 on the same point, so the camera ends on that close
        // view.
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0F));
        // markerOptions is shared on the activity and edited in place, so the last chosen place
        // sets its position and title.
        activity.googleMap.addMarker(activity.markerOptions);

        try {
            activity.updateAddress(place.getName().toString(), latLng.latitude, latLng.longitude);
        } catch (IOException e) {
            // An IOException from updateAddress is printed, and the marker and camera stay where
            // they were moved.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Status status) {
        String message = status.getStatusMessage();
    }
}
