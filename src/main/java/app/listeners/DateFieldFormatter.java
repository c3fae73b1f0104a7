package app.listeners;

import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Helper to format a date picked from DatePickerDialog into a date field.
 */
public final class DateFieldFormatter {
    /**
     * Replaces the field text; callers read it back as the stored date string.
     */
    public static void setFormattedDate(Calendar calendar, SimpleDateFormat format, EditText target) {
        target.setText(format.format(calendar.getTime()));
    }
}
