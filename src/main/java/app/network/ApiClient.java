/*
 * Builds the two Retrofit service interfaces the app calls, each on its own OkHttpClient from
 * buildOkHttpClient, and caches each in a public static field. Base URLs come from ServerSettings,
 * with a fallback default. Each client gets both interceptors, 60-second timeouts and certificate
 * pins for two hosts, and callbacks are posted to the main looper. legacyApi and chatApi stay null
 * until their build method has run, so callers must build before reading them.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static LegacyApi legacyApi;
    public static ChatApi chatApi;

    /**
     * Builds LegacyApi against the main-api base URL and stores it in legacyApi. Each call builds a
     * new HTTP client and replaces the stored instance.
     */
    public static LegacyApi buildLegacyApi(Context ctx) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets this Gson accept loosely formed JSON from the main API that the
        // default Gson in buildChatApi would reject.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = new Retrofit.Builder();
        String mainUrl = ServerSettings.get(ctx, ServerSettings.MAIN_API, "https://main-api.example/");
        builder.baseUrl(mainUrl);
        GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(gsonFactory);
        builder.client(buildOkHttpClient(ctx));
        builder.callbackExecutor(mainThread());
        Retrofit retrofit = builder.build();
        legacyApi = retrofit.create(LegacyApi.class);
        return legacyApi;
    }

    /**
     * Builds ChatApi against the chat-api base URL with a default Gson and stores it in chatApi.
     * Each call replaces the previous instance.
     */
    public static ChatApi buildChatApi(Context ctx) {
        Retrofit.Builder builder = new Retrofit.Builder();
        String chatUrl = ServerSettings.get(ctx, ServerSettings.CHAT_API, "https://chat-api.example/");
        builder.baseUrl(chatUrl);

        Gson gson = new Gson();
        GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(gsonFactory);
        builder.client(buildOkHttpClient(ctx));
        builder.callbackExecutor(mainThread());
        Retrofit retrofit = builder.build();
        chatApi = retrofit.create(ChatApi.class);
        return chatApi;
    }

    /**
     * Callbacks run on the main thread, as Retrofit does on a device, also where it does not
     * detect Android (under Robolectric).
     */
    private static Executor mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The Handler's post method serves as the Executor, so each callback is queued onto the
        // main thread.
        return handler::post;
    }

    public static OkHttpClient buildOkHttpClient(Context ctx) {
        // Pins are keyed by host name, and connections to hosts not listed here are not pinned.
        CertificatePinner.Builder pins = new CertificatePinner.Builder();

        for (String pin : mainApiPins())
            pins.add("main-api.example", pin);

        for (String pin : stagingApiPins())
            pins.add("staging-api.example", pin);

        CertificatePinner pinner = pins.build();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so the request o3.a_2 receives already
        // carries AuthInterceptor's Authorization header.
        clientBuilder.addInterceptor(new AuthInterceptor(ctx));
        clientBuilder.addInterceptor(new o3.a_2(ctx));
        // One value, in seconds, sets the connect, write and read timeouts alike.
        long timeout = 60;
        clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(timeout, TimeUnit.SECONDS);
        clientBuilder.readTimeout(timeout, TimeUnit.SECONDS);

        clientBuilder.certificatePinner(pinner);
        return clientBuilder.build();
    }

    /**
     * Each pin is a base64 SHA-256 hash of a certificate public key with the sha256/ prefix OkHttp
     * expects. A connection fails when no certificate in the chain matches a pin for its host.
     */
    private static String[] mainApiPins() {
        return new String[]{
                "sha256/Ah3KA3WrDKUcwtzbvE5m9DO/dzLZ6ap+ckR7saR+NJw="
        };
    }

    private static String[] stagingApiPins() {
        return new String[]{
                "sha256/Ah3KA3WrDKUcwtzbvE5m9DO/dzLZ6ap+ckR7saR+NJw="
        };
    }
}
