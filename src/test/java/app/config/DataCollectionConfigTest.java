/*
 * Checks that DataCollectionConfig's dataCollectionEnabled is true when nothing is stored. A false
 * stored under the app's own preference file wins over that default. The file name ends in the app
 * name, so writing for app2 leaves app1's default untouched.
 */
package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataCollectionConfigTest {

    @Test
    public void storedSwitchWinsOverTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new DataCollectionConfig(context, "app1", null).dataCollectionEnabled);
        // The value goes into device-protected storage through commit(), so it is on disk before
        // the app2 config is built.
        ContextCompat.createDeviceProtectedStorageContext(context)
                .getSharedPreferences("com.google.firebase.common.prefs:app2", Context.MODE_PRIVATE)
                .edit().putBoolean("firebase_data_collection_default_enabled", false).commit();
        assertFalse(new DataCollectionConfig(context, "app2", null).dataCollectionEnabled);
    }
}
