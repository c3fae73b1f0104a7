/*
 * A dialog that asks the user to turn on location, built from the ApiException returned by a
 * location-settings check. The listener has to be a LoginActivity, because both buttons cast it:
 * cancel finishes the activity, and enable acts on the exception's status code. A
 * resolution-required status launches the system resolution through the activity and then
 * dismisses activity.gpsDialog. A settings-change-unavailable status shows a toast, and any other
 * code does nothing.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.elvarix.prodiahomeservicev2.LoginActivity;
import com.elvarix.prodiahomeservicev2.R;

import java.util.Objects;

public class GpsCheckDialog extends Dialog implements View.OnClickListener {

    public TextView enableButton, cancelButton;
    public GpsDialogListener listener;
    /**
     * The failed settings check; its status code picks the action in onClick.
     */
    public ApiException locationResult;

    public GpsCheckDialog(Context context, GpsDialogListener listener, ApiException result) {
        super(context);
        this.listener = listener;
        this.locationResult = result;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than the two buttons fall through with no action.
        if (id != R.id.tvAktifkan) {
            if (id == R.id.tvCancel) {
                ((LoginActivity) listener).finish();
            }
        } else {
            ApiException result = this.locationResult;
            // The cast throws ClassCastException if the listener is not a LoginActivity.
            LoginActivity activity = (LoginActivity) listener;
            // 6: resolution required, 8502: location settings cannot be changed
            int statusCode = result.getStatusCode();
            if (statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                    Toast.makeText(activity, "Device does not have location", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    // A status of 6 is expected to arrive as a ResolvableApiException. Any other
                    // type throws ClassCastException.
                    Status status = ((ResolvableApiException) result).getStatus();
                    // The resolution is launched only when status.hasResolution() holds. A missing
                    // PendingIntent throws NullPointerException.
                    if (status.hasResolution()) {
                        PendingIntent resolution = status.getResolution();
                        Objects.requireNonNull(resolution, "null reference");
                        // The result comes back to the activity's onActivityResult with request
                        // code 10001. The null fill-in intent and zero flags send the IntentSender
                        // as it is.
                        activity.startIntentSenderForResult(resolution.getIntentSender(), 10001, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e) {
                    // A failed send is only logged. The dialog is still dismissed below.
                    e.printStackTrace();
                }
                // This runs whether the resolution was sent, failed or was absent, and it
                // dismisses whatever dialog the activity holds in gpsDialog.
                activity.gpsDialog.dismiss();
            }
        }
    }

    /**
     * Declares no methods. onClick reaches the activity only by casting this type.
     */
    public interface GpsDialogListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_gps);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        enableButton = findViewById(R.id.tvAktifkan);
        cancelButton = findViewById(R.id.tvCancel);
        // Both views share this listener, and onClick tells them apart by view id.
        enableButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}
