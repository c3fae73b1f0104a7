/*
 * Loads the next older page of chat history when the user scrolls up to the first item. Flags on
 * the activity allow only one request until isOnline is set again.
 */
package app.chat.mvp;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.chat.ChatActivity;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public ChatScrollListener(ChatActivity activity, LinearLayoutManager layoutManager) {
        super();
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Yukarı kaydırılıp listenin başına gelindiğinde bir sonraki sayfa yüklenir
        if (dy < 0) {
            // unreadCount is overwritten with the first visible position on every upward scroll; 0
            // means the top item is showing.
            activity.unreadCount = this.layoutManager.findFirstVisibleItemPosition();
            ChatActivity chatActivity = activity;
            if (chatActivity.isFirstLoad && chatActivity.isOnline && chatActivity.unreadCount == 0) {
                chatActivity.isFirstLoad = false;
                // The page number is raised before the request, so with refreshCount at 1 the
                // request asks for page 2.
                chatActivity.refreshCount++;
                ChatPresenter presenter = chatActivity.presenter;
                if (presenter != null) {
                    presenter.loadChatHistory(chatActivity.getRoomName(), activity.refreshCount);
                }
                // isFirstLoad ends true again; setting isOnline to false is what stops further
                // requests.
                activity.isFirstLoad = true;
                activity.isOnline = false;
            }
        }
    }

    public final LinearLayoutManager layoutManager;
    public final ChatActivity activity;
}
