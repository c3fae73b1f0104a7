/*
 * Holds one Bluetooth socket in a public mutable field that PhoneUnpairTask reads.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;

public class SocketHolder implements SocketOwner{
    public BluetoothSocket socket;

    public SocketHolder(BluetoothSocket socket) {
        this.socket = socket;
    }
}
