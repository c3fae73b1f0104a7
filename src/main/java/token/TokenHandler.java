package token;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvarix.prodiahomeservicev2.home.HomeActivity;

import session.DeviceRegistration;

/**
 * Keeps the device's push registration token where the app reads its registration id: prefs
 * "ah_firebase" under "regId", and DeviceRegistration.regId for this process.
 */
public class TokenHandler {

    public final HomeActivity activity;

    public TokenHandler(HomeActivity activity) {
        this.activity = activity;
    }

    public void onToken(String token) {
        // An empty token is not stored, so LoginActivity keeps the id it already has.
        if (token == null || token.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit();
        editor.putString("regId", token);
        editor.commit();
        synchronized (DeviceRegistration.class) {
            DeviceRegistration.regId = token;
        }
    }
}
