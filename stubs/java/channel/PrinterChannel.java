// Stand-in for the label printer vendor SDK (byte channel): not served, written from the app's callers.
package channel;

/**
 * A printer link that can be opened, written to and closed.
 */
public interface PrinterChannel extends PrinterLink {

    void open() throws Exception;

    void write(byte[] data) throws Exception;

    void close() throws Exception;
}
