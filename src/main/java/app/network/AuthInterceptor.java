package app.network;

import android.content.Context;

import ce.c0_2;
import ce.g0_2;
import ce.h0_2;
import ce.v_2;
import ce.w_2;
import ce.x_2;

import ed.n_2;

import app.http.codec.g_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import session.SessionManager;

/**
 * The token is read from preferences on every request, so a token saved after the client is built
 * is still used.
 */
public class AuthInterceptor implements x_2 {
    public SessionManager prefs;

    public AuthInterceptor(Context context) {
        prefs = new SessionManager(context);
    }

    // Rebuilds the request with the stored bearer token in the Authorization header
    @Override
    public h0_2 a(x_2.a_2 chain) {
        g_2 realChain = (g_2) chain;
        c0_2 request = realChain.f;
        new LinkedHashMap<>();
        w_2 url = request.b;
        String method = request.c_4;
        g0_2 body = request.e;
        Map tags;
        // Tags are copied so the rebuilt request keeps them. Empty tags reuse the shared map
        // n_2.a.
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f);
        }
        v_2.a_2 builder = request.d.f();
        // With no stored user_token, the header value becomes "Bearer null".
        String auth = "Bearer "+ prefs.preferences.getString("user_token", null);
        builder.a("Authorization", auth);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        v_2 headers = builder.c();
        byte[] emptyBytes = de.c_2.a;
        Map requestTags;
        if (tags.isEmpty()) {
            requestTags = n_2.a;
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // The URL, method and body pass through unchanged. Only the headers differ.
        return realChain.c(new c0_2(url, method, headers, body, requestTags));
    }
}
