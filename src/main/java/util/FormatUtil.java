package util;

import java.text.NumberFormat;
import java.util.Locale;

/** Display formats of the logbook screens. */
public final class FormatUtil {
    private FormatUtil() {
    }

    /** A numeric amount as Indonesian rupiah, e.g. "150000" gives "Rp150.000,00". */
    public static String formatCurrency(String amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
        try {
            return format.format(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** A duration in minutes as hours and minutes, e.g. "75" gives "1 Jam 15 Menit", "40" gives "40 Menit". */
    public static String formatDuration(String minutes) {
        if (minutes == null || minutes.trim().isEmpty()) {
            return "-";
        }
        int total;
        try {
            total = (int) Math.round(Double.parseDouble(minutes.trim()));
        } catch (NumberFormatException e) {
            return minutes;
        }
        int hours = total / 60;
        int rest = total % 60;
        if (hours == 0) {
            return rest + " Menit";
        }
        return rest == 0 ? hours + " Jam" : hours + " Jam " + rest + " Menit";
    }
}
