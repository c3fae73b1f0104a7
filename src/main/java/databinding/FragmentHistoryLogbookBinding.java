/*
 * Inflates fragment_history_logbook and looks up its three views through
 * DetailLogbookBinding.require, so a missing id throws NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elvarix.prodiahomeservicev2.R;

/**
 * View binding of fragment_history_logbook. The pull-to-refresh layout is named swipeRefresh by
 * the error observer and swipeRefreshLayout by the list observer: one view, two fields.
 */
public final class FragmentHistoryLogbookBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnClose;
    public final SwipeRefreshLayout swipeRefresh, swipeRefreshLayout;
    public final RecyclerView rvHistoryLogbook;

    public FragmentHistoryLogbookBinding(LinearLayout rootView, ImageView btnClose, SwipeRefreshLayout swipeRefresh, RecyclerView rvHistoryLogbook) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        // Both fields hold the one view found, so setRefreshing through either changes the same
        // spinner.
        this.swipeRefresh = this.swipeRefreshLayout = swipeRefresh;
        this.rvHistoryLogbook = rvHistoryLogbook;
    }

    public static FragmentHistoryLogbookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params even when not attached; with attachToParent true it must
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_history_logbook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout, and each view must match its cast, or a
        // ClassCastException is thrown.
        return new FragmentHistoryLogbookBinding((LinearLayout) root, (ImageView) DetailLogbookBinding.require(root, R.id.btnClose),
                (SwipeRefreshLayout) DetailLogbookBinding.require(root, R.id.swipeRefresh),
                (RecyclerView) DetailLogbookBinding.require(root, R.id.rvHistoryLogbook));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
