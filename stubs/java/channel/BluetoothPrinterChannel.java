// Stand-in for the label printer vendor SDK (Bluetooth channel): not served, written from the app's callers.
package channel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.OutputStream;
import java.util.UUID;

/**
 * Talks to a Bluetooth printer by its MAC address over an RFCOMM (serial port profile) socket.
 * Nothing is connected until open().
 */
public class BluetoothPrinterChannel implements PrinterChannel {

    /** The serial port profile service id that label printers answer on. */
    public static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String address;
    private BluetoothSocket socket;

    public BluetoothPrinterChannel(String address) {
        this.address = address;
    }

    @Override
    public void open() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new IllegalStateException("Bluetooth is not available");
        }
        socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SERIAL_PORT);
        socket.connect();
    }

    @Override
    public void write(byte[] data) throws Exception {
        if (socket == null) {
            throw new IllegalStateException("Channel is not open");
        }
        OutputStream out = socket.getOutputStream();
        out.write(data);
        out.flush();
    }

    @Override
    public void close() throws Exception {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
