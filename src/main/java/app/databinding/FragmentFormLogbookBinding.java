/*
 * Binds fragment_form_logbook's views to typed fields. inflate builds the root view and attaches
 * it when asked, and the private constructor looks up each view by id through require. require
 * fails at once, naming the missing id's resource name, so a layout without a listed view breaks
 * when the fragment inflates rather than later on a null field. getRoot returns the LinearLayout
 * that the layout root is cast to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvarix.prodiahomeservicev2.R;
import com.tiper.MaterialSpinner;

import views.ViewFinder;

/**
 * View binding of fragment_form_logbook: the order's logbook data and statusSelector, the blood
 * draw answer ("Ya" at 0, "Tidak" at 1).
 */
public final class FragmentFormLogbookBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnBack;
    public final TextView tvTitle, tvPatientName, tvPatientId, tvAddress, tvStartTime, tvEndTime, tvDuration, tvTotalPayment;
    public final MaterialSpinner statusSelector;
    public final Button btnSave;

    /**
     * Each cast assumes the layout declares that id with that view class; any other class throws
     * ClassCastException here, at binding time.
     */
    private FragmentFormLogbookBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.btnBack = (ImageView) require(root, R.id.btnBack);
        this.tvTitle = (TextView) require(root, R.id.tvTitle);
        this.tvPatientName = (TextView) require(root, R.id.tvPatientName);
        this.tvPatientId = (TextView) require(root, R.id.tvPatientId);
        this.tvAddress = (TextView) require(root, R.id.tvAddress);
        this.tvStartTime = (TextView) require(root, R.id.tvStartTime);
        this.tvEndTime = (TextView) require(root, R.id.tvEndTime);
        this.tvDuration = (TextView) require(root, R.id.tvDuration);
        this.tvTotalPayment = (TextView) require(root, R.id.tvTotalPayment);
        this.statusSelector = (MaterialSpinner) require(root, R.id.statusSelector);
        this.btnSave = (Button) require(root, R.id.btnSave);
    }

    public static FragmentFormLogbookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with false and added below by hand, because inflate with true would return the
        // parent instead of the layout root that this binding needs.
        View root = inflater.inflate(R.layout.fragment_form_logbook, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentFormLogbookBinding(root);
    }

    private static View require(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
