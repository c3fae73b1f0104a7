/*
 * Holds three public signal lists. collectNonNullValues reads only stringSignals, in insertion
 * order, and skips null values. An empty or all-null list yields an empty list rather than null.
 */
package ads.core;

import androidx.annotation.Keep;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Keep
public class SignalCollector {
    public final Collection<Signal> listeners = new ArrayList<>();
    public final Collection<Signal<String>> stringSignals = new ArrayList<>();
    public final Collection<Signal<String>> pendingSignals = new ArrayList<>();

    public List<String> collectNonNullValues() {
        ArrayList<String> values = new ArrayList<>();
        Iterator<Signal<String>> it = this.stringSignals.iterator();
        while (it.hasNext()) {
            String val = it.next().getValue();
            if (val != null) {
                values.add(val);
            }
        }
        return values;
    }
}
