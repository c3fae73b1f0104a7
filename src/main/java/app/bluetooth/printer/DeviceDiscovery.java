/*
 * Collects nearby Bluetooth devices that report a name, shows them in a connect dialog, and asks
 * for location permissions. The constructor creates the empty device list and takes the default
 * adapter. The receiver then appends each named device from a found-device broadcast and rebuilds
 * the dialog's list over every device so far. The receiver casts the listener it was given to the
 * connect dialog, so the view passed in must be that dialog.
 */
package app.bluetooth.printer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.DeviceAdapter;
import app.dialog.BluetoothConnectDialog;

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;

import java.util.ArrayList;

public class DeviceDiscovery implements BluetoothEventListener {

    public final DiscoveryListener view;
    public final DetailOrderActivity activity;

    public ArrayList<BluetoothDevice> devices;
    public BluetoothAdapter adapter;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other broadcast action is ignored, and a found device is dropped while
            // BLUETOOTH_CONNECT is not granted, since reading its name needs that permission on
            // newer Android.
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Devices with a null name are skipped, and the list is not checked for
                // duplicates, so a device found twice appears twice.
                if (device.getName() != null) {
                    devices.add(device);
                    if (null == devices) {
                        return;
                    }
                    // Rebuild the dialog's device list with every device found so far
                    BluetoothConnectDialog dialog = (BluetoothConnectDialog) view;
                    // Every find replaces the adapter and layout manager, so after three finds the
                    // third adapter shows all three devices.
                    dialog.deviceAdapter = new DeviceAdapter(devices, dialog);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(dialog.getContext().getApplicationContext());
                    dialog.deviceList.setLayoutManager(layoutManager);
                    dialog.deviceList.setAdapter(dialog.deviceAdapter);
                }
            }
        }
    };

    public DeviceDiscovery(DiscoveryListener view, DetailOrderActivity activity) {
        this.view = view;
        this.activity = activity;

        devices = new ArrayList<>();
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public final void requestLocationPermissions() {
        int fineLocationPermissionCheck = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermissionCheck = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted; otherwise both are requested with code 1001, and the result arrives in the
        // activity's permission callback.
        if (fineLocationPermissionCheck + coarseLocationPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    1001);
        }
    }
}
