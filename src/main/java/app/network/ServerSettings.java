package app.network;

import android.content.Context;

/**
 * Where the app's three servers are. A setting, so that a run or a test can point them at this
 * machine; unset, each is the address the app was built for.
 */
public final class ServerSettings {
    public static final String PREFS = "server_settings";
    public static final String MAIN_API = "main_api_url";
    public static final String CHAT_API = "chat_api_url";
    public static final String CHAT_SOCKET = "chat_socket_url";

    private ServerSettings() {
    }

    public static String get(Context ctx, String key, String defaultUrl) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultUrl);
    }
}
