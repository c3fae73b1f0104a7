/*
 * Holds the printer link that a print task stores and later closes.
 */
package app.bluetooth.printer;

import channel.PrinterLink;

public class PrinterHolder implements DeviceSelectionListener {
    public PrinterLink connection;
}
