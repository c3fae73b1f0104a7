/*
 * Binds the officer's text row. inflate builds the layout and attaches it only on request. It then
 * looks up the included date separator, the message text and the time in that order, and returns a
 * binding only when all three exist. Otherwise it throws, naming the first view it could not find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvarix.prodiahomeservicev2.R;

import views.ViewFinder;

/**
 * View binding of the officer's own chat rows: row_item_my_message (text, tvMessage) and, built by
 * hand in ChatAdapter, row_item_my_message_upload (the file label ivAttachment in tvMessage).
 */
public final class MyMessageBinding implements ViewBinding {
    /**
     * inflate passes the inflated row as both root and rootView, and getRoot returns root.
     */
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final ItemDateSeparatorBinding included;
    public final TextView tvMessage;
    public final TextView tvTime;
    /**
     * inflate always passes 0; any other value comes only from callers of the constructor.
     */
    public final int kind;

    public MyMessageBinding(LinearLayout root, LinearLayout rootView, ItemDateSeparatorBinding included, TextView tvMessage, TextView tvTime, int kind) {
        this.root = root;
        this.rootView = rootView;
        this.included = included;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.kind = kind;
    }

    public static MyMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attachToParent false and added by hand, so view is the row
        // itself rather than parent, as the LinearLayout casts below need.
        View view = inflater.inflate(R.layout.row_item_my_message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId follows the lookup in progress, so the exception names the first view that is
        // absent. If tvMessage is missing, the error names R.id.tvMessage and tvTime is never
        // searched.
        int missingId = R.id.included;
        View included = ViewFinder.findChildViewById(view, R.id.included);
        if (included != null) {
            ItemDateSeparatorBinding separator = ItemDateSeparatorBinding.bind(included);
            missingId = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewFinder.findChildViewById(view, R.id.tvMessage);
            if (tvMessage != null) {
                missingId = R.id.tvTime;
                TextView tvTime = (TextView) ViewFinder.findChildViewById(view, R.id.tvTime);
                if (tvTime != null) {
                    return new MyMessageBinding((LinearLayout) view, (LinearLayout) view, separator, tvMessage, tvTime, 0);
                }
            }
        }
        // This is reached only when one of the three lookups returned null, and missingId is that
        // view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
