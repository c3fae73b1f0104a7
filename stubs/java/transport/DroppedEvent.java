// Stand-in for the Android transport library's dropped-event record (not served): only the
// reason the app names.
package transport;

/** An event the transport layer dropped, and why. */
public final class DroppedEvent {

    /** Why events were dropped. */
    public enum Reason {
        MESSAGE_TOO_OLD
    }

    private DroppedEvent() {
    }
}
