/*
 * Lists Bluetooth devices in a RecyclerView by reusing the patient search row layout. The patient
 * name and address views show the device name and hardware address, and the id view is hidden.
 * Tapping a row builds an ActionClickListener of kind 0, which casts the listener to
 * BluetoothConnectDialog and starts printing to that device.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;

import java.util.ArrayList;

public class DeviceAdapter extends RecyclerView.Adapter {

    public final ArrayList<BluetoothDevice> devices;
    public final DeviceClickListener listener;

    @SuppressLint("NotifyDataSetChanged")
    public DeviceAdapter(ArrayList<BluetoothDevice> devices, DeviceClickListener listener) {
        this.devices = devices;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the search patient row rather than a device layout; bind maps its views onto
        // device fields.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_patient_item, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        BluetoothDevice data = devices.get(position);

        DeviceClickListener listener = this.listener;

        viewHolder.bind(data, listener);
    }
    /**
     * Has no methods; the object passed as this listener must be a BluetoothConnectDialog, since
     * ActionClickListener casts it to that type on click.
     */
    public interface DeviceClickListener {}
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView addressText;
        public final TextView idText;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvPatientName);
            addressText = itemView.findViewById(R.id.tvPatientAddress);
            idText = itemView.findViewById(R.id.tvPatientId);
        }

        public void bind(BluetoothDevice data, DeviceClickListener listener) {
            // Hidden on every bind, because the row's third text field has no device counterpart.
            idText.setVisibility(View.GONE);
            // BluetoothDevice.getName can return null, for example for an unnamed device, and the
            // name view then shows empty text.
            nameText.setText(data.getName());
            addressText.setText(data.getAddress());

            itemView.setOnClickListener(
                    new ActionClickListener(listener,
                            data)
            );
        }
    }
}
