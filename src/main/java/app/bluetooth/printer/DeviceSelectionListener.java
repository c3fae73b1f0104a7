package app.bluetooth.printer;

/**
 * Marks the object that keeps the printer link of the chosen device.
 */
public interface DeviceSelectionListener {
}
