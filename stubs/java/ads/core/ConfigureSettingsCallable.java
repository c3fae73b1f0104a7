// Stand-in for the Mobile Ads SDK's WebSettings step run with disk access allowed (not served): it
// gives the settings their on-disk database and turns DOM storage on.
package ads.core;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

public class ConfigureSettingsCallable implements Callable<Boolean> {
    public final WebViewCompat.Api16Compat compat;
    public final Context context;
    public final WebSettings settings;

    public ConfigureSettingsCallable(WebViewCompat.Api16Compat compat, Context context, WebSettings settings) {
        this.compat = compat;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public Boolean call() {
        if (context.getCacheDir() != null) {
            settings.setDatabasePath(context.getDir("com.google.android.gms.ads.db", Context.MODE_PRIVATE).getAbsolutePath());
        }
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        return Boolean.TRUE;
    }
}
