// Stand-in for the Places compat library's PlaceAutocompleteFragment (Places is not served here):
// a search field whose text, when the keyboard's search/done key is pressed, is looked up with the
// platform Geocoder; the first address found is handed to the listener as the selected place.
package com.google.android.libraries.places.compat.ui;

import android.app.Fragment;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.Place;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class PlaceAutocompleteFragment extends Fragment {
    private PlaceSelectionListener listener;
    private EditText searchInput;

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchInput = new EditText(inflater.getContext());
        searchInput.setHint("Cari lokasi");
        searchInput.setSingleLine(true);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // No places are suggested while the user types, unlike the library's widget; one lookup
        // runs only on the search or done action or an Enter key.
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(view.getText().toString().trim());
                return true;
            }
            return false;
        });
        return searchInput;
    }

    private void search(String query) {
        if (query.isEmpty() || listener == null) {
            return;
        }
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        Handler main = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    main.post(() -> answer(query, addresses));
                }

                @Override
                public void onError(String message) {
                    main.post(() -> listener.onError(new Status(CommonStatusCodes.ERROR, message)));
                }
            });
        } else {
            try {
                answer(query, geocoder.getFromLocationName(query, 1));
            } catch (IOException e) {
                listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
            }
        }
    }

    private void answer(String query, List<Address> addresses) {
        if (addresses == null || addresses.isEmpty() || !addresses.get(0).hasLatitude() || !addresses.get(0).hasLongitude()) {
            // When nothing matches, the library's widget simply lists no suggestions; here an
            // unmatched query is reported through onError.
            listener.onError(new Status(CommonStatusCodes.ERROR, "Lokasi tidak ditemukan"));
            return;
        }
        Address address = addresses.get(0);
        String name = address.getFeatureName() != null ? address.getFeatureName() : query;
        searchInput.setText(name);
        listener.onPlaceSelected(new FoundPlace(name, new LatLng(address.getLatitude(), address.getLongitude())));
    }

    private static final class FoundPlace implements Place {
        private final CharSequence name;
        private final LatLng latLng;

        FoundPlace(CharSequence name, LatLng latLng) {
            this.name = name;
            this.latLng = latLng;
        }

        @Override
        public CharSequence getName() {
            return name;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }
}
