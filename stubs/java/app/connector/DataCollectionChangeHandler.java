// Stand-in for Firebase analytics-connector's data-collection event handler (firebase-analytics, not served).
package app.connector;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class DataCollectionChangeHandler {
    public static final EventHandler<Object> instance = new EventHandler<Object>() {
        @Override
        public void handle(Event<Object> event) {
        }
    };

    private DataCollectionChangeHandler() {
    }
}
