package handlers;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.chat.attachment.UploadOptionsSheet;

/**
 * Answer to the camera permission request of the upload sheet: granted opens the camera,
 * refused only says so.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Boolean> {
    public final UploadOptionsSheet sheet;

    public ActivityResultHandler(UploadOptionsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted != null && granted) {
            sheet.launchCamera();
        } else {
            Toast.makeText(sheet.requireContext(), "Izin kamera ditolak", Toast.LENGTH_SHORT).show();
        }
    }
}
