package app.bluetooth.printer;

/**
 * Marks the object that scans for devices on behalf of the connect dialog.
 */
public interface BluetoothEventListener {
}
