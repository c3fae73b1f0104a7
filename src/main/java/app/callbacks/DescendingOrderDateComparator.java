/*
 * Sorts LogBookHistory items in descending order of getOrderDt by comparing rhs to lhs. Kotlin's
 * compareValues ranks null lowest, so null dates go last.
 */
package app.callbacks;

import com.elvarix.prodiahomeservicev2.model.LogBookHistory;

import java.util.Comparator;

public final class DescendingOrderDateComparator<T> implements Comparator<LogBookHistory> {

    @Override
    public final int compare(LogBookHistory lhs, LogBookHistory rhs) {
        return kotlin.comparisons.ComparisonsKt.compareValues(rhs.getOrderDt(), lhs.getOrderDt());
    }
}
