package app.network;

import retrofit2.Call;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.elvarix.prodiahomeservicev2.chat.entity.GetChatResponse;
import com.elvarix.prodiahomeservicev2.chat.entity.GetTemplateMessage;
import com.elvarix.prodiahomeservicev2.chat.entity.UploadChat;

import com.google.gson.JsonObject;

/**
 * Paths resolve against the chat-api base URL set in ApiClient.buildMainApi, which stores the
 * instance in ApiClient.tabApi.
 */
public interface ChatApi {
    @POST("emrapi/ohs/chksession")
    Call<GetTemplateMessage> checkSession();

    @POST("emrapi/mrroom/get")
    Call<GetChatResponse> fetchRoom(@Body JsonObject body);

    @POST("emrapi/upload/dc")
    Call<UploadChat> uploadChat(@Body MultipartBody body);
}
