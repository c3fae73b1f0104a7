/*
 * Handles the reply to a chat upload request. When the response has a body carrying upload data,
 * it builds a JSON chat message of type 2 holding the returned image URL, the sheet's roomId and a
 * time-based msgId, then passes the message, URL and id to the sheet's onMessageSent. On a
 * transport failure it shows a short toast through the sheet's activity field, which is assigned
 * in onViewCreated.
 */
package app.chat.attachment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.chat.entity.DataUpload;
import com.elvarix.prodiahomeservicev2.chat.entity.UploadChat;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.functions.Function3;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadCallback implements Callback<UploadChat> {
    public UploadCallback(UploadOptionsSheet sheet) {
        this.sheet = sheet;
    }

    public final UploadOptionsSheet sheet;

    @Override
    public void onResponse(Call<UploadChat> call, Response<UploadChat> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A response without a body (Retrofit leaves body() null for non-2xx replies) produces no
        // message and no feedback to the user.
        if (null != response.body()) {
            DataUpload data = ((UploadChat) response.body()).getData();
            Intrinsics.stringPlus("response", data == null ? null : data.getUrl());
            DataUpload dataImage = ((UploadChat) response.body()).getData();
            if (dataImage != null) {
                String url = dataImage.getUrl();
                JSONObject message = new JSONObject();
                // The id is the local time with one-second resolution, 14 digits from year to
                // second, so two uploads finishing in the same second get equal ids.
                String msgId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                try {
                    message.put("message", "");
                    message.put("type", 2);
                    message.put("imageUrl", url);
                    message.put("roomId", sheet.roomId);
                    message.put("msgId", msgId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Function3<JSONObject, String, String, Unit> onMessageSent = sheet.onMessageSent;
                Intrinsics.checkNotNullExpressionValue(msgId, "msgId");
                onMessageSent.invoke(message, url, msgId);
            }
        }
    }

    @Override
    public void onFailure(Call<UploadChat> call, Throwable t) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Toast.makeText(this.sheet.activity, "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
