/*
 * Holds one quick-reply chip's root, its text view and a kind number, all set once through the
 * constructor; getRoot returns root for the list or parent.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of row_item_template_chat (one quick-reply chip). */
public final class RowItemTemplateChatBinding implements ViewBinding {
    /**
     * root and rootView are separate fields, so a caller can pass the same view for both.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final TextView tvMessage;
    public final int kind;

    public RowItemTemplateChatBinding(LinearLayout root, LinearLayout rootView, TextView tvMessage, int kind) {
        this.root = root;
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
