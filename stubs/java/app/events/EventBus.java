// Stand-in for Firebase's event Subscriber (firebase-common, not served).
package app.events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventBus {
    public final List<Class<?>> subscribed = new ArrayList<>();

    public void subscribe(Class<?> type, Executor executor, EventHandler handler) {
        subscribed.add(type);
    }
}
