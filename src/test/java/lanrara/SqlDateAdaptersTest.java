/*
 * Checks Gson's java.sql adapters. Date and Time use fixed US-style text, Timestamp follows the
 * date pattern set on the builder, JSON null reads as null, and text in another form fails with
 * JsonSyntaxException. A second test checks that a date strategy built from a pattern returns
 * java.sql.Date rather than a plain Date. Locale and time zone are pinned for each test because
 * these formats depend on both.
 */
package lanrara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SqlDateAdaptersTest {
    private Locale locale;
    private TimeZone zone;

    @Before
    public void fixLocale() {
        // The previous defaults are saved so restoreLocale can put them back, leaving later tests
        // with the JVM's own settings.
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    private Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(SqlTypeFactories.DATE_FACTORY)
                .registerTypeAdapterFactory(SqlTypeFactories.TIME_FACTORY)
                .registerTypeAdapterFactory(SqlTypeFactories.TIMESTAMP_FACTORY)
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    @Test
    public void sqlDatesRoundTripInTheirFormats() {
        assertTrue(SqlTypeFactories.SQL_TYPES_SUPPORTED);
        Gson gson = gson();
        Date date = Date.valueOf("2024-03-05");
        assertEquals("\"Mar 5, 2024\"", gson.toJson(date));
        assertEquals(date, gson.fromJson("\"Mar 5, 2024\"", Date.class));

        Time time = Time.valueOf("13:45:10");
        assertEquals("\"01:45:10 PM\"", gson.toJson(time));
        assertEquals(time, gson.fromJson("\"01:45:10 PM\"", Time.class));

        Timestamp stamp = Timestamp.valueOf("2024-03-05 07:08:09");
        assertEquals("\"2024-03-05 07:08:09\"", gson.toJson(stamp));
        assertEquals(stamp, gson.fromJson("\"2024-03-05 07:08:09\"", Timestamp.class));

        assertNull(gson.fromJson("null", Date.class));
        try {
            gson.fromJson("\"05/03/2024\"", Date.class);
            fail();
        } catch (JsonSyntaxException expected) {
        }
    }

    @Test
    public void dateStrategiesRebuildTheSqlType() throws Exception {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(SqlTypeFactories.DATE_STRATEGY.createAdapterFactory("dd-MM-yyyy"))
                .create();
        Date parsed = gson.fromJson("\"05-03-2024\"", Date.class);
        assertEquals(Date.class, parsed.getClass());
        // The expected millis come from parsing the same text with the same pattern in the pinned
        // UTC zone, so both sides agree on midnight of that day.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").parse("05-03-2024").getTime(), parsed.getTime());
    }
}
