/*
 * Validates the reschedule form on click, then hands the collected values to the activity's
 * submitReschedule. The checks run in a fixed order: address, date, first hour, second hour,
 * status, reason. The first empty value gets focus and a toast, and the click stops there. Spinner
 * positions become ids through the parallel arrays that ReasonCallback and OutletHourCallback
 * fill. The date, address and coordinates come from fields stored on the activity.
 */
package app.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.RescheduleActivity;

public final class RescheduleSubmitListener implements View.OnClickListener{
    public final RescheduleActivity activity;

    /**
     * When this is true and the activity's ppId is empty, a second hour must be chosen, and its id
     * is sent.
     */
    public final boolean secondHourEnabled;

    public final Bundle extras;

    public RescheduleSubmitListener(RescheduleActivity rescheduleActivity, boolean secondHourEnabled, Bundle extras) {
        this.activity = rescheduleActivity;
        this.secondHourEnabled = secondHourEnabled;
        this.extras = extras;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RescheduleActivity rescheduleActivity = this.activity;
        // getSelectedItem gives null when a spinner has no selection. TextUtils.isEmpty treats
        // null as empty, so the checks below catch it.
        String reasonItem = (String) rescheduleActivity.reasonSpinner.getSelectedItem();
        String firstHourItem = (String) rescheduleActivity.hourSpinner1.getSelectedItem();
        String secondHourItem = (String) rescheduleActivity.hourSpinner2.getSelectedItem();
        String statusItem = (String) rescheduleActivity.statusSpinner.getSelectedItem();
        String addressText = rescheduleActivity.addressField.getText().toString();
        String dateText = rescheduleActivity.dateField.getText().toString();
        String hourMessage = "Pilih jam terlebih dahulu";
        String dateMessage = "Pilih tanggal terlebih dahulu";
        String addressMessage = "Isi alamat terlebih dahulu";
        // Only the first missing value is reported. With both address and date empty, for example,
        // the user sees only the address message.
        if (TextUtils.isEmpty(addressText)) {
            rescheduleActivity.addressField.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), addressMessage, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(dateText)) {
            rescheduleActivity.dateField.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), dateMessage, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(firstHourItem)) {
            rescheduleActivity.hourSpinner1.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), hourMessage, Toast.LENGTH_SHORT).show();
            return;
        } else if (secondHourEnabled && rescheduleActivity.ppId.isEmpty() && TextUtils.isEmpty(secondHourItem)) {
            rescheduleActivity.hourSpinner2.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), hourMessage, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(statusItem)) {
            rescheduleActivity.statusSpinner.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), "Pilih status terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(reasonItem)) {
            rescheduleActivity.reasonSpinner.requestFocus();
            Toast.makeText(rescheduleActivity.getApplicationContext(), "Pilih alasan terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        }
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
        // Taken only when the second hour is required and has been chosen, so its id is always
        // looked up here.
        if (addressText != null && firstHourItem != null && secondHourEnabled && rescheduleActivity.ppId.isEmpty() && secondHourItem != null && reasonItem != null && statusItem != null && dateText != null) {
            // reasonIds holds reason ids at the same index as the spinner entries, as filled
            // by ReasonCallback.
            reasonId = rescheduleActivity.reasonIds[rescheduleActivity.reasonSpinner.getSelection()];
            // If hourIds is empty, an empty string is sent as the first hour id.
            hourId = rescheduleActivity.hourIds.length != 0 ? rescheduleActivity.hourIds[rescheduleActivity.hourSpinner1.getSelection()] : "";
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
        } else if (addressText == null || firstHourItem == null || reasonItem == null || statusItem == null || dateText == null) {
            return;
        } else {
            reasonId = rescheduleActivity.reasonIds[rescheduleActivity.reasonSpinner.getSelection()];
            hourId = rescheduleActivity.hourIds.length != 0 ? rescheduleActivity.hourIds[rescheduleActivity.hourSpinner1.getSelection()] : "";
            secondHourId = secondHourItem != null ? rescheduleActivity.secondHourIds[rescheduleActivity.hourSpinner2.getSelection()] : "";
            status = rescheduleActivity.statusSpinner.getSelectedItem().toString();
            addressDetail = rescheduleActivity.addressDetailField.getText().toString();
            hsId = rescheduleActivity.hsId;
            date = rescheduleActivity.selectedDate;
            userNik = rescheduleActivity.userNik;
            address = rescheduleActivity.address;
            addressLat = rescheduleActivity.addressLat;
            addressLong = rescheduleActivity.addressLong;
        }
        // Arguments follow submitReschedule's order: hsId, date, both hour ids, userNik, address,
        // detail, latitude, longitude, status, reason id. Status is sent as the spinner text,
        // while the reason goes as an id.
        rescheduleActivity.submitReschedule(hsId, date, hourId, secondHourId, userNik, address, addressDetail, addressLat, addressLong, status, reasonId);
    }
}
