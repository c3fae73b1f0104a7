package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Day, month and year of a date for opening a DatePickerDialog on it. The month is 1-based (March
 * is 3), so callers pass month - 1 to the picker. A null date, left when the field text did not
 * parse, counts as today.
 */
public final class DateParts {

    private DateParts() {
    }

    public static int getDay(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(Date date) {
        return toCalendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getYear(Date date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }
}
