/*
 * Compares an EditText's current text with a string, exactly and case-sensitively.
 */
package app.search;

import android.widget.EditText;

public final class EditTextUtil {
    public static boolean textEquals(EditText editText, String str) {
        return editText.getText().toString().equals(str);
    }
}
