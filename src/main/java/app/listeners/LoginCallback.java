/*
 * Completes the login request started from LoginActivity. Both outcomes first dismiss its progress
 * dialog, then a usable reply is judged by the first Token in the body's list. The token is
 * committed before PilihCabangActivity starts, and the login screen then finishes, so back does
 * not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.LoginActivity;
import com.elvarix.prodiahomeservicev2.PilihCabangActivity;
import com.elvarix.prodiahomeservicev2.model.LoginResponse;
import com.elvarix.prodiahomeservicev2.model.Token;
import com.elvarix.prodiahomeservicev2.model.TokenResponse;

import appsupport.JwtUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.SessionManager;

/**
 * Reply of auth/refresh_token. A SUCCESS token is stored as user_token (AuthInterceptor sends it
 * from then on), its payload is decoded into the officer's LoginResponse and the outlet screen
 * opens with it as LOGINDATA. Otherwise the server's message is shown.
 */
public class LoginCallback implements Callback<TokenResponse> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        // Dismissed before any branch, so the spinner never stays up whatever the outcome.
        activity.progressDialog.dismiss();
        // A non-2xx code, a null body and an empty token list all lead to the code toast, for
        // example "Login gagal (500)".
        if (response.isSuccessful() && response.body() != null && !response.body().getTokenResponse().isEmpty()) {
            Token token = response.body().getTokenResponse().get(0);
            // Only the exact string SUCCESS logs in; any other status shows the token's message
            // and leaves the form as it is.
            if (token.getCekStatus().equals("SUCCESS")) {
                SessionManager.editor.putString(SessionManager.KEY_TOKEN, token.getToken());
                // commit writes synchronously, so the token is stored before the next screen can
                // send requests.
                SessionManager.editor.commit();
                LoginResponse loginResponse = JwtUtils.parseLoginResponse(token.getToken());
                Intent intent = new Intent(activity, PilihCabangActivity.class);
                intent.putExtra("LOGINDATA", loginResponse);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, token.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Login gagal (" + response.code() + ")", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        // A connection failure has no HTTP code, so a fixed text is shown instead.
        Toast.makeText(activity, "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
