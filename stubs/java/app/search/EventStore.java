// Stand-in for the Android transport library's event store (com.google.android.datatransport
// ...SQLiteEventStore, not served): only the members the app's classes in app.search name.
package app.search;

/**
 * Store of transport events: the cursor-mapping function, an event's metadata pair and the
 * dropped-event count.
 */
public class EventStore {

    /** Maps a query result (a Cursor) to a value. */
    public interface Function {
        Object apply(Object input);
    }

    /** One key/value metadata pair of an event. */
    public static final class Metadata {
        public final String key;
        public final String value;
        public final Object extra;

        public Metadata(String key, String value, Object extra) {
            this.key = key;
            this.value = value;
            this.extra = extra;
        }
    }

    /** Count of events dropped per reason and log source. */
    public final java.util.Map<String, Long> dropped = new java.util.HashMap<>();

    public void recordDropped(long count, transport.DroppedEvent.Reason reason, String logSource) {
        String key = reason + "/" + logSource;
        Long old = dropped.get(key);
        dropped.put(key, (old == null ? 0L : old) + count);
    }
}
