package app.listeners;

import java.util.Calendar;

/**
 * Helper returning the calendar's time in milliseconds.
 */
public final class CalendarMillisUtil {
    /**
     * Epoch milliseconds of the calendar's current time, boxed as Long.
     */
    public static Long toMillis(Calendar calendar) {
        return calendar.getTime().getTime();
    }
}
