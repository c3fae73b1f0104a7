// Stand-in for Firebase analytics-connector's data-collection event handler (firebase-analytics, not served).
package app.connector;

import app.events.EventHandler;

public final class ExecutorHolder {
    public static final EventHandler instance = new EventHandler() {
        @Override
        public void handle(Object event) {
        }
    };

    private ExecutorHolder() {
    }
}
