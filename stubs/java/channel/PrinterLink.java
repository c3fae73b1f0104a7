// Stand-in for the label printer vendor SDK (connection type): not served, written from the app's callers.
package channel;

/**
 * A link to a printer. The app only keeps it; the work is done through PrinterChannel.
 */
public interface PrinterLink {
}
