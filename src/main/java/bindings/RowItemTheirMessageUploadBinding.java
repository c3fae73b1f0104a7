/*
 * Holds a patient file row's views, fixed at construction: the root, the included date separator,
 * the attachment's text view and the time.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of row_item_their_message_upload (a patient's file; ivAttachment is its label). */
public final class RowItemTheirMessageUploadBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemDateSeparatorBinding included;
    /**
     * It is typed TextView, so callers set text on it rather than an image.
     */
    public final TextView ivAttachment;
    public final TextView tvTime;

    public RowItemTheirMessageUploadBinding(LinearLayout root, ItemDateSeparatorBinding included, TextView ivAttachment, TextView tvTime) {
        this.root = root;
        this.included = included;
        this.ivAttachment = ivAttachment;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
