package app.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.RescheduleActivity;

/**
 * Validates the reschedule form and submits it. On the first empty field it focuses that field,
 * shows a short toast and stops.
 */
public final class RescheduleSubmitListener implements View.OnClickListener{
    public final RescheduleActivity activity;

    public final boolean secondHourEnabled;

    public final Bundle extras;

    public RescheduleSubmitListener(RescheduleActivity rescheduleActivity, boolean z, Bundle bundle) {
        this.activity = rescheduleActivity;
        this.secondHourEnabled = z;
        this.extras = bundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RescheduleActivity rescheduleActivity = this.activity;
        boolean z = this.secondHourEnabled;
        Bundle bundle = this.extras;
        String selectedItem = (String) rescheduleActivity.reasonSpinner.getSelectedItem();
        String selectedItem2 = (String) rescheduleActivity.hourSpinner1.getSelectedItem();
        String obj = (String) rescheduleActivity.hourSpinner2.getSelectedItem();
        String selectedItem3 = (String) rescheduleActivity.statusSpinner.getSelectedItem();
        String charSequence = rescheduleActivity.addressField.getText().toString();
        String charSequence2 = rescheduleActivity.dateField.getText().toString();
        String str = "Pilih jam terlebih dahulu";
        String str2 = "Pilih tanggal terlebih dahulu";
        String str3 = "Isi alamat terlebih dahulu";
        // Checks run in this order: address, date, first hour, second hour, status, reason. Only
        // the first failure is reported.
        if (TextUtils.isEmpty(charSequence)) {
            rescheduleActivity.addressField.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), str3, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(charSequence2)) {
            rescheduleActivity.dateField.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), str2, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(selectedItem2)) {
            rescheduleActivity.hourSpinner1.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
            return;
        } else if (z && rescheduleActivity.ppId.isEmpty() && TextUtils.isEmpty(obj)) {
            rescheduleActivity.hourSpinner2.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(selectedItem3)) {
            rescheduleActivity.statusSpinner.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), "Pilih status terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(selectedItem)) {
            rescheduleActivity.reasonSpinner.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), "Pilih alasan terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        }
        String str4 = "";
        String reasonId;
        String hourId;
        String secondHourId;
        String status;
        String addressDetail;
        String hsId;
        String date;
        String userNik;
        String address;
        String addressLat;
        String addressLong;
        // This branch is reached when the second hour is required. Validation above has already
        // ensured it was picked.
        if (charSequence != null && selectedItem2 != null && z && rescheduleActivity.ppId.isEmpty() && obj != null && selectedItem != null && selectedItem3 != null && charSequence2 != null) {
            // reasonIds holds reason ids at the same index as the spinner entries, as filled
            // by ReasonCallback.
            reasonId = rescheduleActivity.reasonIds[rescheduleActivity.reasonSpinner.getSelection()];
            // If hourIds is empty, an empty string is sent as the first hour id.
            hourId = rescheduleActivity.hourIds.length != 0 ? rescheduleActivity.hourIds[rescheduleActivity.hourSpinner1.getSelection()] : str4;
            // secondHourIds holds the same HOUR_ID list as hourIds. Both are filled by
            // OutletHourCallback, so the second spinner's position maps to an hour id.
            secondHourId = rescheduleActivity.secondHourIds[rescheduleActivity.hourSpinner2.getSelection()];
            status = rescheduleActivity.statusSpinner.getSelectedItem().toString();
            addressDetail = rescheduleActivity.addressDetailField.getText().toString();
            hsId = rescheduleActivity.hsId;
            // The date sent is selectedDate, which DateSetListener set, not the field text read
            // above.
            date = rescheduleActivity.selectedDate;
            userNik = rescheduleActivity.userNik;
            address = rescheduleActivity.address;
            addressLat = rescheduleActivity.addressLat;
            addressLong = rescheduleActivity.addressLong;
        } else if (charSequence == null || selectedItem2 == null || selectedItem == null || selectedItem3 == null || charSequence2 == null) {
            return;
        } else {
            reasonId = rescheduleActivity.reasonIds[rescheduleActivity.reasonSpinner.getSelection()];
            hourId = rescheduleActivity.hourIds.length != 0 ? rescheduleActivity.hourIds[rescheduleActivity.hourSpinner1.getSelection()] : "";
            secondHourId = obj != null ? rescheduleActivity.secondHourIds[rescheduleActivity.hourSpinner2.getSelection()] : str4;
            status = rescheduleActivity.statusSpinner.getSelectedItem().toString();
            addressDetail = rescheduleActivity.addressDetailField.getText().toString();
            hsId = rescheduleActivity.hsId;
            date = rescheduleActivity.selectedDate;
            userNik = rescheduleActivity.userNik;
            address = rescheduleActivity.address;
            addressLat = rescheduleActivity.addressLat;
            addressLong = rescheduleActivity.addressLong;
        }
        rescheduleActivity.submitReschedule(hsId, date, hourId, secondHourId, userNik, address, addressDetail, addressLat, addressLong, status, reasonId);
    }
}
