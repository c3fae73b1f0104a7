/*
 * Supplies the sort order for addMessages; fixed-width timestamp strings compared as text follow
 * time order, and a null timestamp sorts first.
 */
package app.chat;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders chat messages by their dateTime value.
public final class DateTimeComparator<T> implements Comparator {
    public DateTimeComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((MyMessageChat) t).getDateTime(), ((MyMessageChat) t2).getDateTime());
    }
}
