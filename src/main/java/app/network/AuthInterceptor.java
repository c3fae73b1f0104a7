package app.network;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import session.SessionManager;

/**
 * The token is read from preferences on every request, so a token saved after the client is built
 * is still used.
 */
public class AuthInterceptor implements Interceptor {
    public SessionManager prefs;

    public AuthInterceptor(Context context) {
        prefs = new SessionManager(context);
    }

    // Rebuilds the request with the stored bearer token in the Authorization header
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // With no stored user_token, the header value becomes "Bearer null".
        String auth = "Bearer "+ prefs.preferences.getString("user_token", null);
        // The URL, method, body and tags pass through unchanged. Only the headers differ.
        return chain.proceed(request.newBuilder().addHeader("Authorization", auth).build());
    }
}
