package session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elvarix.prodiahomeservicev2.LoginActivity;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;

import java.util.HashMap;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The officer's session, kept in the "HomeServiceSession" preferences: the login token, the
 * officer and the outlet chosen after login. The editor is static so that a screen holding any
 * instance can write through SessionManager.editor.
 */
public class SessionManager {
    public static final String PREF_NAME = "HomeServiceSession";

    public static final String KEY_TOKEN = "user_token";
    public static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_NIK = "NikEmailUser";
    public static final String KEY_NAME = "NameMitra";
    public static final String KEY_OUTLET_ID = "OutletId";
    public static final String KEY_OUTLET_NAME = "OutletName";
    public static final String KEY_IMAGE = "ImageURL";
    public static final String KEY_RADIUS = "radius";
    public static final String KEY_LATITUDE = "key_latitude";
    public static final String KEY_LONGITUDE = "key_longitude";

    public static SharedPreferences.Editor editor;

    public SharedPreferences preferences;
    public Context context;

    public SessionManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** Stores the officer and outlet chosen on the outlet screen and marks the session logged in. */
    public void createLoginSession(String nik, String name, String outletId, String outletName, String imageUrl) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_NIK, nik);
        editor.putString(KEY_NAME, name);
        editor.putString(KEY_OUTLET_ID, outletId);
        editor.putString(KEY_OUTLET_NAME, outletName);
        editor.putString(KEY_IMAGE, imageUrl);
        editor.commit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_NIK, preferences.getString(KEY_NIK, null));
        user.put(KEY_NAME, preferences.getString(KEY_NAME, null));
        user.put(KEY_OUTLET_ID, preferences.getString(KEY_OUTLET_ID, null));
        user.put(KEY_OUTLET_NAME, preferences.getString(KEY_OUTLET_NAME, null));
        user.put(KEY_IMAGE, preferences.getString(KEY_IMAGE, null));
        // Readers compare and parse these without a null check.
        user.put(KEY_RADIUS, preferences.getString(KEY_RADIUS, "-"));
        user.put(KEY_LATITUDE, preferences.getString(KEY_LATITUDE, ""));
        user.put(KEY_LONGITUDE, preferences.getString(KEY_LONGITUDE, ""));
        return user;
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(IS_LOGIN, false);
    }

    /** Called after the splash: Home for a logged-in officer, else the login screen. */
    public void launchNextActivity() {
        Intent intent = new Intent(context, isLoggedIn() ? HomeActivity.class : LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The "login again" confirm: ends the session on the server (the request still carries the
     * token), then clears it here and opens the login screen, whatever the answer.
     */
    public void handleClick() {
        ApiClient.buildLegacyApi(context).killSession().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                logoutUser();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                logoutUser();
            }
        });
    }

    public void logoutUser() {
        editor.clear();
        editor.commit();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
