/*
 * Hands out sequential ints stored under a tag in WorkManager's preference table, and appends
 * arbitrary values to an Appendable. nextSequence is a read followed by a write, with no locking
 * around the pair. appendValue decides how to render a value in this order: a transform if given,
 * then the value's own type.
 */
package app.util;

import androidx.work.impl.WorkDatabase;

import java.io.IOException;

public class SequenceUtils {
    // Returns the stored value for the key and stores the next one, wrapping to 0 after Integer.MAX_VALUE.
    public static final int nextSequence(WorkDatabase workDatabase, String tag) {
        Long current = workDatabase.preferenceDao().getLongValue(tag);
        // A missing entry starts the sequence at 0, so the first call returns 0 and stores 1.
        int intValue = current == null ? 0 : (int) current.longValue();
        int i = 0;
        if (intValue != Integer.MAX_VALUE) {
            i = intValue + 1;
        }
        workDatabase.preferenceDao().insertPreference(new androidx.work.impl.model.Preference(tag, Long.valueOf((long) i)));
        return intValue;
    }

    public static final <T> void appendValue(Appendable appendable, T t, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform) throws IOException {
        CharSequence charSequence;
        if (transform != null) {
            // A supplied transform always wins, even for strings and characters.
            charSequence = (CharSequence) transform.invoke(t);
        } else if (t != null && !(t instanceof CharSequence)) {
            if (t instanceof Character) {
                // A Character is appended as a char, without building a string.
                appendable.append(((Character) t).charValue());
                return;
            }
            charSequence = String.valueOf(t);
        } else {
            charSequence = (CharSequence) t;
        }
        // A CharSequence or null reaches this point unconverted.
        appendable.append(charSequence);
    }
}
