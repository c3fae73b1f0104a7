/*
 * Checks that PhoneUnpairTask, run on a SocketHolder around a connected RFCOMM socket, leaves the
 * socket disconnected and the device unbonded. The steps go in this order: the connect permission
 * is granted, the device is marked bonded, and only then is the socket made and connected. So the
 * task starts from a paired, connected device.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneUnpairTaskTest {

    @Test
    public void closesTheSocketAndRemovesThePairing() throws Exception {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setCreatedBond(true);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // Robolectric's socket is created without its device; give it the one it was made from.
        ReflectionHelpers.setField(socket, "mDevice", device);
        socket.connect();
        // run() is called directly, so it has finished on this thread before the checks below,
        // with no waiting.
        new PhoneUnpairTask(new SocketHolder(socket)).run();
        assertEquals(false, socket.isConnected());
        // BOND_NONE shows the pairing itself was removed, not just the socket closed.
        assertEquals(BluetoothDevice.BOND_NONE, device.getBondState());
    }
}
