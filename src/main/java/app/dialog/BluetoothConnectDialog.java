/*
 * A dialog shown over DetailOrderActivity that lists Bluetooth devices and drives a
 * DeviceDiscovery scan. The constructor stores the patient fields and creates the discovery helper
 * and the printer holder. onCreate inflates the layout and wires the close icon. Only when
 * BLUETOOTH_CONNECT is granted does it request location permissions, start discovery and register
 * the discovery receiver for ACTION_FOUND. onStop unregisters that receiver under the same
 * permission check, and dismissing through the close icon leads there.
 */
package app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DeviceAdapter;
import app.bluetooth.printer.BluetoothEventListener;
import app.bluetooth.printer.DeviceDiscovery;
import app.bluetooth.printer.DeviceSelectionListener;
import app.bluetooth.printer.DiscoveryListener;
import app.bluetooth.printer.PrinterHolder;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;

public class BluetoothConnectDialog extends Dialog implements View.OnClickListener, DeviceAdapter.DeviceClickListener, DiscoveryListener {
    public DetailOrderActivity activity;
    public DeviceAdapter deviceAdapter;
    public DeviceSelectionListener printerHolder;
    public RecyclerView deviceList;
    public BluetoothEventListener bluetoothScanner;
    public String birthDate, hsId, gender, patientName;

    public BluetoothConnectDialog(DetailOrderActivity detailOrderActivity, String hsId, String birthDate, String gender, String patientName) {
        super(detailOrderActivity);
        this.activity = detailOrderActivity;
        this.hsId = hsId;
        this.birthDate = birthDate;
        this.gender = gender;
        this.patientName = patientName;
        // DeviceDiscovery receives this dialog as its DiscoveryListener and the activity. The
        // activity is then used for the permission check and for registering the receiver.
        this.bluetoothScanner = new DeviceDiscovery(this, detailOrderActivity);
        this.printerHolder = new PrinterHolder();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bluetooth_connect);
        // The window is full width and as tall as its content. The transparent background leaves
        // only the layout's own drawing visible.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deviceList = findViewById(R.id.rv_device);

        ImageView imageView = findViewById(R.id.ivClose);
        imageView.setOnClickListener(this);

        // With the connect permission granted, restart a running discovery or start a new one
        DeviceDiscovery discovery = (DeviceDiscovery) bluetoothScanner;
        if (ContextCompat.checkSelfPermission(discovery.activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            // A running scan is cancelled first so the permission request always runs ahead of a fresh
            // scan.
            if (discovery.adapter.isDiscovering()) {
                discovery.adapter.cancelDiscovery();
                discovery.requestLocationPermissions();
                discovery.adapter.startDiscovery();
                // The receiver is registered on the activity, not the dialog, and listens only for
                // ACTION_FOUND broadcasts. Because of this, onStop must unregister it from that
                // same activity.
                IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                discovery.activity.registerReceiver(discovery.receiver, filter);
            } else {
                discovery.requestLocationPermissions();
                discovery.adapter.startDiscovery();
                IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                discovery.activity.registerReceiver(discovery.receiver, filter);
            }
        }
    }

    /**
     * Dismissing the dialog takes back the FOUND receiver that onCreate registered with the
     * permission granted, so found devices no longer reach it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        DeviceDiscovery discovery = (DeviceDiscovery) bluetoothScanner;
        // This repeats the exact permission check from onCreate, so unregister runs only when
        // register did. Unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (ContextCompat.checkSelfPermission(discovery.activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            discovery.activity.unregisterReceiver(discovery.receiver);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close icon is wired to this listener, so any other id does nothing.
        if (id == R.id.ivClose) {
            dismiss();
        }
    }
}
