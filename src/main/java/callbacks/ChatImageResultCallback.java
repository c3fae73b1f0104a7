package callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.chat.attachment.UploadFileChatReference;
import app.chat.attachment.UploadOptionsSheet;
import storage.DocumentSaver;

/**
 * The image or PDF picked from the gallery is copied into the app's cache and uploaded to the
 * sheet's room. Closing the picker without a choice does nothing.
 */
public final class ChatImageResultCallback implements ActivityResultCallback<Uri> {
    public final UploadOptionsSheet sheet;

    public ChatImageResultCallback(UploadOptionsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri != null) {
            DocumentSaver.save(uri, sheet.requireContext(), new UploadFileChatReference(sheet));
        }
    }
}
