// Stand-in for Firebase's data-collection default change event (firebase-common, not served).
package app.core;

public class SessionEvent {
}
