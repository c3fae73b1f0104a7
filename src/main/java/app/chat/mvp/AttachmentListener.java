package app.chat.mvp;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Called by the upload sheet once a file is on the server: the file is shown as a PENDING message
 * of type 2 and its JSON goes out on the socket, like a typed message (the send button's path).
 */
public final class AttachmentListener implements Function3<JSONObject, String, String, Unit> {
    public final ChatPresenterImpl presenter;

    public AttachmentListener(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(JSONObject message, String url, String msgId) {
        ChatView view = presenter.view;
        if (view != null) {
            view.addMessages(presenter.messageFactory.createMessages("", msgId, url, "2", "D", "PENDING", msgId));
        }
        if (view != null) {
            view.onJsonReceived(message);
        }
        return Unit.INSTANCE;
    }
}
