package gps;

import androidx.annotation.NonNull;

import app.dialog.GpsCheckDialog;

import com.elvarix.prodiahomeservicev2.LoginActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Result of the location settings check on the login screen. When the settings must be changed
 * (or cannot be), GpsCheckDialog asks the officer to turn location on; any other outcome lets the
 * login go on.
 */
public class LocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {
    public final LoginActivity activity;

    public LocationSettingsListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
        } catch (ApiException e) {
            int statusCode = e.getStatusCode();
            if ((statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED
                    || statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)
                    && !activity.isFinishing()) {
                activity.gpsDialog = new GpsCheckDialog(activity, activity, e);
                activity.gpsDialog.show();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
