// Stand-in for Firebase's event handler (firebase-common, not served).
package app.events;

public interface EventHandler {
    void handle(Object event);
}
