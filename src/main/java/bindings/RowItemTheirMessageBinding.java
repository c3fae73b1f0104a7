/*
 * Holds a patient text row's views: the root, the date separator bound inside it, the message and
 * its time, all fixed at construction.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of row_item_their_message (a patient's text message). */
public final class RowItemTheirMessageBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * This is a whole separator binding, so the row reaches the date text through
     * included.tvDateSeparator.
     */
    public final ItemDateSeparatorBinding included;
    public final TextView tvMessage;
    public final TextView tvTime;

    public RowItemTheirMessageBinding(LinearLayout root, ItemDateSeparatorBinding included, TextView tvMessage, TextView tvTime) {
        this.root = root;
        this.included = included;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
