/*
 * Decides once, at construction, whether data collection is enabled. A value stored in the
 * SharedPreferences file named from persistenceKey wins, then the manifest meta-data flag, then
 * true. From API 24 the preferences are opened through a device-protected storage context.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import com.google.firebase.events.Publisher;

public class DataCollectionConfig {

    public final Context context;

    public final Publisher registry;

    public final SharedPreferences prefs;

    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String persistenceKey, Publisher registry) {
        int sdkInt = Build.VERSION.SDK_INT;
        // on API 24+ the preferences live in device-protected storage
        if (sdkInt >= 24) {
            if (sdkInt >= 24) {
                // Device-protected storage can be read before the user unlocks the device after a
                // reboot, so these preferences stay available during direct boot.
                context = ContextCompat.createDeviceProtectedStorageContext(context);
            } else {
                context = null;
            }
        }
        this.context = context;
        // The file name is a fixed prefix plus persistenceKey, so each key gets its own
        // preferences file; MODE_PRIVATE keeps it private to the app.
        this.prefs =
                this.context.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.registry = registry;
        // The flag is read only here, so later changes to the preference or the manifest are not
        // seen by this instance.
        this.dataCollectionEnabled = readEnabled();
    }

    private boolean readEnabled() {
        // a stored preference takes precedence
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            return prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        // otherwise read the manifest meta-data
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null
                        && ai.metaData != null
                        && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }

        // When neither source defines the flag, collection is enabled.
        return true;
    }
}
