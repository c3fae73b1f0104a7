package callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvarix.prodiahomeservicev2.chat.ChatActivity;

import app.chat.mvp.ChatScrollListener;
import databinding.ChatBinding;

/**
 * Finishes setting up the message list: scrolling up to the top loads the previous history page through ChatScrollListener.
 */
public final class ChatListRunnable implements Runnable {
    public final ChatBinding binding;
    public final ChatActivity activity;
    public final LinearLayoutManager layoutManager;

    public ChatListRunnable(ChatBinding binding, ChatActivity activity, LinearLayoutManager layoutManager) {
        this.binding = binding;
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        binding.rvChatContent.addOnScrollListener(new ChatScrollListener(activity, layoutManager));
    }
}
