/*
 * Plain holder of four views of the phone list sheet, stored as given with no lookup or null
 * checks. It does not implement ViewBinding, so getRoot here is an ordinary method.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_call_list, looked up once by PhoneListSheet.
 */
public final class FragmentCallListBinding {
    public final CoordinatorLayout root;
    public final ImageView closeImageView;
    public final RecyclerView rvPhoneList;
    public final TextView titleTextView;

    /**
     * Both views are ImageView and TextView, in different positions, so argument order matters.
     */
    public FragmentCallListBinding(CoordinatorLayout root, ImageView closeImageView, RecyclerView rvPhoneList, TextView titleTextView) {
        this.root = root;
        this.closeImageView = closeImageView;
        this.rvPhoneList = rvPhoneList;
        this.titleTextView = titleTextView;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
