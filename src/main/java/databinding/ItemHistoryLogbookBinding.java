/*
 * Holds the four views of one history row, stored as given. There is no inflate method here, so
 * the code that builds it must find the views and pass them in.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of item_history_logbook (one row of the logbook history). */
public final class ItemHistoryLogbookBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnDetail;
    public final TextView tvOrderDate;
    public final TextView tvOrderId;
    public final TextView tvPatientName;

    /**
     * The four children are all TextViews, so a swapped pair compiles unnoticed.
     */
    public ItemHistoryLogbookBinding(LinearLayout rootView, TextView btnDetail, TextView tvOrderDate, TextView tvOrderId, TextView tvPatientName) {
        this.rootView = rootView;
        this.btnDetail = btnDetail;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderId = tvOrderId;
        this.tvPatientName = tvPatientName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
