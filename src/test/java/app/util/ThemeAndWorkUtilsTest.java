/*
 * Two groups of helpers. ThemeColorUtils reads attributes from a Material Components light theme,
 * blends colours and judges lightness. SequenceUtils.nextSequence hands out ids from the
 * preference table of a WorkManager database: it returns the stored value, stores the next one,
 * and wraps from Integer.MAX_VALUE back to 0.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.work.impl.WorkDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeAndWorkUtilsTest {

    @Test
    public void themeColorsResolveAndBlend() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        // -1 is the fallback when the attribute is missing, so any other value means the theme
        // resolved colorPrimary.
        int primary = ThemeColorUtils.resolveAttrData(context, com.google.android.material.R.attr.colorPrimary, -1);
        assertTrue(primary != -1);
        assertEquals(primary, ThemeColorUtils.resolveViewColor(new View(context), com.google.android.material.R.attr.colorPrimary));
        // The expected grey matches scaling the overlay's alpha 0xC8 (200) by 0.5 to 100 and
        // laying black at 100/255 over white: 255 − 100 = 155 = 0x9B in each channel, fully
        // opaque.
        assertEquals(0xFF9B9B9B, ThemeColorUtils.withAlphaFactor(Color.WHITE, 0xC8000000, 0.5f));
        assertTrue(ThemeColorUtils.isLightColor(Color.WHITE));
        assertFalse(ThemeColorUtils.isLightColor(Color.BLACK));
        // 0, transparent black, is not treated as light.
        assertFalse(ThemeColorUtils.isLightColor(0));
    }

    @Test
    public void sequenceNumbersComeFromWorkPreferences() {
        // Runnable::run makes the database executor run work on the calling thread, so each call
        // below finishes before it returns.
        WorkDatabase database = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, true);
        // A key with no stored value starts at 0, and each call moves it on by one.
        assertEquals(0, SequenceUtils.nextSequence(database, "next_job_scheduler_id"));
        assertEquals(1, SequenceUtils.nextSequence(database, "next_job_scheduler_id"));
        database.preferenceDao().insertPreference(new androidx.work.impl.model.Preference("next_alarm_manager_id", (long) Integer.MAX_VALUE));
        // The stored maximum is handed out once, and the next call wraps to 0 instead of
        // overflowing.
        assertEquals(Integer.MAX_VALUE, SequenceUtils.nextSequence(database, "next_alarm_manager_id"));
        assertEquals(0, SequenceUtils.nextSequence(database, "next_alarm_manager_id"));
        database.close();
    }
}
