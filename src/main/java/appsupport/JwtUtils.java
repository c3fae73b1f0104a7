/*
 * Reads the login data carried in a JWT and shows the prompt to log in again. parseLoginResponse
 * splits the token on dots, decodes the second segment as URL-safe Base64 text, and maps that JSON
 * onto LoginResponse with Gson. showReloginDialog builds a MessageDialog with one confirm button
 * whose click listener holds a new SessionManager.
 */
package appsupport;

import android.content.Context;
import android.util.Base64;

import app.dialog.MessageDialog;
import app.listeners.MultiActionClickListener;

import com.elvarix.prodiahomeservicev2.model.LoginResponse;

import java.io.UnsupportedEncodingException;

import session.SessionManager;

import com.google.gson.Gson;

public class JwtUtils {

    public static LoginResponse parseLoginResponse(String jwt) {
        String payload = "";
        try {
            // The token needs at least two dot-separated segments, or indexing split[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] split = jwt.split("\\.");
            decodeBase64(split[0]);
            decodeBase64(split[1]);
            payload = decodeBase64(split[1]);
            String decodePayload = decodeBase64(split[1]);
            return new Gson().fromJson(decodePayload, LoginResponse.class);
        } catch (UnsupportedEncodingException e) {
            return new Gson().fromJson(payload, LoginResponse.class);
        }
    }

    public static String decodeBase64(String encoded) throws UnsupportedEncodingException {
        // URL_SAFE decodes the "-" and "_" alphabet that JWT segments use, and Base64.decode
        // throws IllegalArgumentException on malformed input.
        byte[] decodedBytes = Base64.decode(encoded, Base64.URL_SAFE);
        return new String(decodedBytes, "UTF-8");
    }

    public static void showReloginDialog(final Context context) {
        final SessionManager session = new SessionManager(context);
        final MessageDialog dialog = new MessageDialog(context);
        MultiActionClickListener clickListener = new MultiActionClickListener(session);
        dialog.title = "Silahkan login ulang.";
        // With denyText and denyListener null, only the confirm button is configured.
        dialog.denyText = null;
        dialog.confirmText = "Yes";
        dialog.denyListener = null;
        dialog.confirmListener = clickListener;
        dialog.show();
    }
}
