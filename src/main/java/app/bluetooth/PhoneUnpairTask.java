/*
 * Runnable that takes the remote device from the shared holder's socket, closes that socket, then
 * unpairs the device by reflection; an IOException while closing ends the run before any unpairing
 * is tried.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.io.IOException;
import java.lang.reflect.Method;

// Closes the socket, then removes the device's pairing through the hidden removeBond method.
public class PhoneUnpairTask implements Runnable {
    public final SocketHolder holder;

    public PhoneUnpairTask(SocketHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        BluetoothDevice device;
        try {
            // The device is read before close so it is still in hand once the socket is released.
            device = this.holder.socket.getRemoteDevice();
            this.holder.socket.close();
        } catch (IOException e) {
            System.out.println("Exception Thrown during runnable: " + e.getMessage());
            e.printStackTrace();
            return;
        }
        try {
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            // Both null arguments stand for a no-argument method; any lookup or call failure is
            // printed and swallowed.
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
