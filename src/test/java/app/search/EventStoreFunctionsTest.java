/*
 * Feeds MatrixCursors to two cursor functions and checks what they write. SearchTestResultCallback
 * groups id/key/value rows into a map from id to a set of EventStore.Metadata.
 * UpcomingRefreshListener adds count/source rows to the EventStore's dropped counts under a key
 * made of MESSAGE_TOO_OLD/ and the source.
 */
package app.search;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The cursor functions built around the event store's own targets: a metadata map and the store. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreFunctionsTest {

    @Test
    public void eachFunctionReadsItsCursorIntoItsTarget() {
        MatrixCursor metadata = new MatrixCursor(new String[]{"id", "key", "value"});
        metadata.addRow(new Object[]{1L, "tz", "+7"});
        metadata.addRow(new Object[]{1L, "net", "wifi"});
        metadata.addRow(new Object[]{2L, "tz", "+8"});
        Map<Long, Set<EventStore.Metadata>> metadataById = new HashMap<>();
        new SearchTestResultCallback(metadataById).apply(metadata);
        // Id 1 has two rows with different keys, so its set holds two entries, and id 2 holds its
        // single row with value "+8".
        assertEquals(2, metadataById.get(1L).size());
        assertEquals("+8", metadataById.get(2L).iterator().next().value);

        MatrixCursor dropped = new MatrixCursor(new String[]{"count", "source"});
        dropped.addRow(new Object[]{3, "LOG"});
        EventStore store = new EventStore();
        new UpcomingRefreshListener(store).apply(dropped);
        // The int count 3 is stored as a Long under "MESSAGE_TOO_OLD/LOG".
        assertEquals(Long.valueOf(3), store.dropped.get("MESSAGE_TOO_OLD/LOG"));
    }
}
