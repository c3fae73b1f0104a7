/*
 * Decides how the splash screen continues after the app version check. A status of ERROR or FAILED
 * shows the server message in a toast. An available update shows CheckVersionDialog, and any other
 * reply or a network failure starts the splash thread. An unsuccessful HTTP response shows the
 * relogin dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.SplashActivity;
import com.elvarix.prodiahomeservicev2.model.CheckAppVersion;
import com.elvarix.prodiahomeservicev2.model.CheckAppVersionResponse;

import app.dialog.CheckVersionDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import appsupport.JwtUtils;

public class SplashVersionCallback implements Callback<CheckAppVersionResponse> {
    public final SplashActivity activity;

    @Override
    public void onResponse(Call<CheckAppVersionResponse> call, Response<CheckAppVersionResponse> response) {
        if (response.isSuccessful()) {
            // Reads the first element of both response lists, so a successful reply with a null
            // body or an empty list throws here.
            String cekStatus = response.body().getResponse1().get(0).getCekStatus();
            CheckAppVersion appVersion = response.body().getCheckAppVersions().get(0);
            if (cekStatus.equals("ERROR") || cekStatus.equals("FAILED"))
                Toast.makeText(activity.getApplicationContext(), "Response Status is " + response.body().getResponse1().get(0).getMessage(), Toast.LENGTH_SHORT).show();
            else {
                // The activity is passed twice: as the context and as the CheckVersionListener
                // that the dialog's click handlers cast back to SplashActivity.
                CheckVersionDialog checkVersionDialog = new CheckVersionDialog(activity, activity, appVersion);
                if (appVersion.getUpdateAvailable()) checkVersionDialog.show();
                else activity.splashThread.start();
            }
        } else {
            JwtUtils.showReloginDialog(activity);
        }
    }

    @Override
    public void onFailure(Call<CheckAppVersionResponse> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
        // Startup continues even when the version check cannot reach the server.
        activity.splashThread.start();
    }

    public SplashVersionCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
