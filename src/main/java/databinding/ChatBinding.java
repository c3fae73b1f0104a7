/*
 * Holds the chat screen's views, all handed to the constructor; no view is looked up here. Each
 * alias field is the same object as its partner, so a change made through one name shows through
 * the other. Nothing is checked for null.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_chat (built by ChatActivity.BindingFactory). The activity, the presenter
 * and the send listener name some views differently, so those views have one field per name:
 * header = patientNameText, etMessage = messageInput = messageEditText, ivSend = sendButton,
 * btnBackMenu = backButton, llChatMessage = chatLayout, llChatOffline = errorLayout. ivAttachment
 * opens the attachment sheet, btnCall the phone list.
 */
public final class ChatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnBackMenu, backButton;
    public final ImageView btnCall;
    public final ConstraintLayout clEndSession;
    public final EditText etMessage, messageInput, messageEditText;
    public final TextView header, patientNameText;
    public final ImageView ivAttachment;
    public final ImageView ivSend, sendButton;
    public final LinearLayout llChatMessage, chatLayout;
    public final LinearLayout llChatOffline, errorLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvChatContent;
    public final RecyclerView rvTemplateChat;
    public final Toolbar toolbar;
    public final TextView tvMessage;

    /**
     * Sixteen views are taken once each, in this order. Several share a type (four ImageViews,
     * three ConstraintLayouts), so two swapped arguments compile and only go wrong at run time.
     */
    public ChatBinding(ConstraintLayout rootView, ImageView btnBackMenu, ImageView btnCall, ConstraintLayout clEndSession,
                       EditText etMessage, TextView header, ImageView ivAttachment, ImageView ivSend,
                       LinearLayout llChatMessage, LinearLayout llChatOffline, ProgressBar progressBar,
                       ConstraintLayout rootLayout, RecyclerView rvChatContent, RecyclerView rvTemplateChat,
                       Toolbar toolbar, TextView tvMessage) {
        this.rootView = rootView;
        // A chained assignment stores one reference in both fields.
        this.btnBackMenu = this.backButton = btnBackMenu;
        this.btnCall = btnCall;
        this.clEndSession = clEndSession;
        // All three message-field names point at the one EditText passed as etMessage.
        this.etMessage = this.messageInput = this.messageEditText = etMessage;
        this.header = this.patientNameText = header;
        this.ivAttachment = ivAttachment;
        this.ivSend = this.sendButton = ivSend;
        this.llChatMessage = this.chatLayout = llChatMessage;
        this.llChatOffline = this.errorLayout = llChatOffline;
        this.progressBar = progressBar;
        // rootLayout is its own parameter, separate from rootView, and is stored as given.
        this.rootLayout = rootLayout;
        this.rvChatContent = rvChatContent;
        this.rvTemplateChat = rvTemplateChat;
        this.toolbar = toolbar;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object as rootView.
        return rootView;
    }
}
