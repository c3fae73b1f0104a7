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
 * Paths resolve against the chat-api base URL set in ApiClient.buildChatApi, which stores the
 * instance in ApiClient.chatApi.
 */
public interface ChatApi {
    @POST("emrapi/ohs/chksession")
    Call<GetTemplateMessage> fetchTemplateMessages();

    @POST("emrapi/mrroom/get")
    Call<GetChatResponse> fetchChatHistory(@Body JsonObject body);

    @POST("emrapi/upload/dc")
    Call<UploadChat> uploadChat(@Body MultipartBody body);
}
