/*
 * Forwards a tap on an attachment row to the adapter's onItemClick, passing the message found at
 * the stored position.
 */
package app.chat;

import android.view.View;

public final class ChatItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatAdapter adapter;
    /**
     * Captured at bind time but read against the current messages list when the tap happens.
     */
    public final int position;

    public ChatItemClickListener(ChatAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        ChatAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                adapter.onItemClick.invoke(adapter.messages.get(this.position));
                return;
            default:
                adapter.onItemClick.invoke(adapter.messages.get(this.position));
        }
    }
}
