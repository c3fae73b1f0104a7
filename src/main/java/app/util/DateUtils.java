/*
 * Formats and parses dates with SimpleDateFormat and binds a chat-style day label to a view. Bit 2
 * of the mask argument picks the default locale in both formatDate and parseDate. Day comparisons
 * work on "yyyy-MM-dd" strings, which is how isToday and bindDateLabel decide whether two dates
 * fall on the same day. indexOfKey is an unrelated binary search over an okio SegmentedByteString
 * directory.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import okio.SegmentedByteString;

public class DateUtils {
    public static String formatDate(Date date, String pattern, Locale locale, int mask) {
        Locale resolvedLocale;
        if ((mask & 2) != 0) {
            resolvedLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(resolvedLocale, "getDefault()");
        } else {
            resolvedLocale = null;
        }
        Intrinsics.checkNotNullParameter(resolvedLocale, "locale");
        // A null date or an empty pattern yields null rather than an exception.
        return (date != null && pattern.length() != 0) ? new SimpleDateFormat(pattern, resolvedLocale).format(date) : null;
    }

    // Shows "today", "yesterday" or the date when the day differs from the previous message's day.
    public static final void bindDateLabel(Date date, Date previousDate, View view, TextView textView) {
        String string;
        // When both dates format to the same day, the label is null and the view is hidden. A null
        // previous date formats to null, so the first message always gets a label.
        if ((!Intrinsics.areEqual(formatDate(previousDate, "yyyy-MM-dd", null, 2), formatDate(date, "yyyy-MM-dd", null, 2)) ? date : null) != null) {
            if (isToday(date)) {
                string = view.getContext().getString(R.string.chat_today);
            } else {
                boolean isYesterday = false;
                if (date != null) {
                    Calendar instance = Calendar.getInstance();
                    // Subtracting a day crosses year boundaries (Jan 1 becomes Dec 31), so both
                    // fields must match.
                    instance.add(Calendar.DAY_OF_YEAR, -1);
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTime(date);
                    if (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR) && instance.get(Calendar.DAY_OF_YEAR) == instance2.get(Calendar.DAY_OF_YEAR)) {
                        isYesterday = true;
                    }
                }
                if (!isYesterday) {
                    // Older dates fall back to the plain "yyyy-MM-dd" string.
                    string = formatDate(date, "yyyy-MM-dd", null, 2);
                } else {
                    string = view.getContext().getString(R.string.chat_yesterday);
                }
            }
        } else {
            string = null;
        }
        // The view is shown only for a non-empty label.
        view.setVisibility(string == null || string.length() == 0 ? View.GONE : View.VISIBLE);
        textView.setText(string);
    }

    public static final int indexOfKey(SegmentedByteString byteString, int i) {
        // The first segment-count entries of the directory are searched for i + 1. With entries
        // [3, 7], i = 2 (key 3) matches index 0, while i = 3 (key 4) misses and yields insertion
        // point 1.
        int[] directory = byteString.getDirectory$okio();
        int key = i + 1;
        int length = byteString.getSegments$okio().length;
        Intrinsics.checkNotNullParameter(directory, "$this$binarySearch");
        int low = 0;
        int high = length - 1;
        while (true) {
            if (low > high) {
                low = (-low) - 1;
                break;
            }
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            int mid = (low + high) >>> 1;
            int midValue = directory[mid];
            if (midValue < key) {
                low = mid + 1;
            } else if (midValue <= key) {
                low = mid;
                break;
            } else {
                high = mid - 1;
            }
        }
        // A miss stored -low - 1, and complementing that gives back the insertion point.
        return low < 0 ? ~low : low;
    }

    public static Date parseDate(String str, String pattern, Locale locale, int mask) {
        try {
            Locale resolvedLocale;
            if ((mask & 2) != 0) {
                resolvedLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(resolvedLocale, "getDefault()");
            } else {
                resolvedLocale = null;
            }
            Intrinsics.checkNotNullParameter(str, "<this>");
            Intrinsics.checkNotNullParameter(resolvedLocale, "locale");
            // An empty input or pattern returns null, and a ParseException from parse reaches the
            // catch block.
            if (str.length() != 0 && pattern.length() != 0) {
                return new SimpleDateFormat(pattern, resolvedLocale).parse(str);
            }
            return null;
        } catch (Throwable throwable) {
            // The checked exception propagates unchanged, even though the method declares none.
            throw sneakyThrow(throwable);
        }
    }

    public static final boolean isToday(Date date) {
        // A null date formats to null, which never equals today's string, so it yields false.
        return Intrinsics.areEqual(formatDate(date, "yyyy-MM-dd", null, 2), formatDate(new Date(), "yyyy-MM-dd", null, 2));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
