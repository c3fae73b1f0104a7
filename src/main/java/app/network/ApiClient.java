package app.network;

import af.a0_2;

import android.content.Context;

import ce.h_2;

import ed.k_2;

import f3.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ta.i_2;
import ta.j_2;

public class ApiClient {
    public static LegacyApi mainApi;
    public static ChatApi tabApi;

    /**
     * Builds LegacyApi against the main-api base URL and stores it in mainApi. Each call builds a
     * new HTTP client and replaces the stored instance.
     */
    public static LegacyApi buildTabApi(Context ctx) {
        j_2 gsonBuilder = new j_2();
        gsonBuilder.j = true;
        i_2 gson = gsonBuilder.a();
        a0_2.b_2 builder = new a0_2.b_2();
        String mainUrl = "https://main-api.example/";
        builder.a(mainUrl);
        bf.a_2 gsonFactoryTab = new bf.a_2(gson);
        builder.d.add(gsonFactoryTab);
        builder.b = buildOkHttpClient(ctx);
        a0_2 retrofitMain = builder.b();
        mainApi = retrofitMain.b(LegacyApi.class);
        return mainApi;
    }

    /**
     * Builds ChatApi against the chat-api base URL with a default Gson and stores it in tabApi.
     * Each call replaces the previous instance.
     */
    public static ChatApi buildMainApi(Context ctx) {
        a0_2.b_2 retrofitBuilderSyslog = new a0_2.b_2();
        String tabUrl = "https://chat-api.example/";
        retrofitBuilderSyslog.a(tabUrl);

        i_2 gson = new i_2();
        bf.a_2 gsonFactory = new bf.a_2(gson);
        retrofitBuilderSyslog.d.add(gsonFactory);
        retrofitBuilderSyslog.b = buildOkHttpClient(ctx);
        a0_2 retrofitTab = retrofitBuilderSyslog.b();
        tabApi = retrofitTab.b(ChatApi.class);
        return tabApi;
    }

    public static ce.a0_2 buildOkHttpClient(Context ctx) {
        List<h_2.b_2> pins = new ArrayList<>();

        // Pins are keyed by host name. Only main-api and staging-api get entries here, so the
        // chat-api host has none.
        for (String pinSysLog :getCertificatePinningSysLog())
            pins.add(new h_2.b_2("main-api.example", pinSysLog));

        for (String stgPin : getCertificatePinningStgsSysLog())
            pins.add(new h_2.b_2("staging-api.example", stgPin));

        h_2 pinner = new h_2(k_2.D(pins), null, 2);

        ce.a0_2.a_2 clientTab = new ce.a0_2.a_2();
        clientTab.c.add(new AuthInterceptor(ctx));
        clientTab.c.add(new o3.a_2(ctx));
        // One 60-second value is applied to all three timeout fields.
        long timeout = 60;
        clientTab.x = de.c_2.b("timeout", timeout, TimeUnit.SECONDS);
        clientTab.z = de.c_2.b("timeout", timeout, TimeUnit.SECONDS);
        clientTab.y = de.c_2.b("timeout", timeout, TimeUnit.SECONDS);

        // Field C is cleared only when this pinner differs from the one already on the builder.
        if (!g_2.a(pinner, clientTab.u))
            clientTab.C = null;
        clientTab.u = pinner;
        return new ce.a0_2(clientTab);
    }

    /**
     * Both pin lists return a fresh array with the same pin. An added string adds one entry for
     * that host.
     */
    private static String[] getCertificatePinningSysLog() {
        return new String[]{
                "sha256/Ah3KA3WrDKUcwtzbvE5m9DO/dzLZ6ap+ckR7saR+NJw="
        };
    }

    private static String[] getCertificatePinningStgsSysLog() {
        return new String[]{
                "sha256/Ah3KA3WrDKUcwtzbvE5m9DO/dzLZ6ap+ckR7saR+NJw="
        };
    }
}
