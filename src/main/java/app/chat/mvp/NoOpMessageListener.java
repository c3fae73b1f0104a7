/*
 * Socket listener that ignores every event; one shared INSTANCE is provided.
 */
package app.chat.mvp;

import com.elvarix.prodiahomeservicev2.chat.ChatActivity;

import io.socket.emitter.Emitter;

public final class NoOpMessageListener implements Emitter.Listener {
    @Override
    public final void call(Object... args) {
        int initialValue = ChatActivity.INITIAL_VALUE;
    }

    public static final NoOpMessageListener INSTANCE = new NoOpMessageListener();
}
