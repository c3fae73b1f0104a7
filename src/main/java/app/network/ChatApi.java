package app.network;

import af.b_2;

import ce.z_2;

import cf.a_2;
import cf.o_2;

import com.elvarix.prodiahomeservicev2.chat.entity.GetChatResponse;
import com.elvarix.prodiahomeservicev2.chat.entity.GetTemplateMessage;
import com.elvarix.prodiahomeservicev2.chat.entity.UploadChat;

import ta.r_2;

/**
 * Paths resolve against the chat-api base URL set in ApiClient.buildMainApi, which stores the
 * instance in ApiClient.tabApi.
 */
public interface ChatApi {
    @o_2("emrapi/ohs/chksession")
    b_2<GetTemplateMessage> checkSession();

    @o_2("emrapi/mrroom/get")
    b_2<GetChatResponse> fetchRoom(@a_2 r_2 body);

    @o_2("emrapi/upload/dc")
    b_2<UploadChat> uploadChat(@a_2 z_2 body);
}
