/*
 * Inflates fragment_detail_logbook and looks up each view by id, stopping at the first one that is
 * missing. The package-visible require helper is also used by FragmentHistoryLogbookBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvarix.prodiahomeservicev2.R;

import views.ViewFinder;

/** View binding of fragment_detail_logbook (one logbook entry). */
public final class DetailLogbookBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvTitle, tvPatientName, tvPatientId, tvAddress, tvPatientEthos, tvTotalPayment,
            tvStartTime, tvEndTime, tvDuration, tvOneShot;
    public final Button btnEdit, btnDownload;
    public final ImageView btnBack, btnShare;

    /**
     * texts must follow the textIds order in inflate: index 0 becomes tvTitle, and so on up to
     * index 9, tvOneShot.
     */
    private DetailLogbookBinding(ConstraintLayout rootView, TextView[] texts, Button btnEdit, ImageView btnBack,
                                 Button btnDownload, ImageView btnShare) {
        this.rootView = rootView;
        this.tvTitle = texts[0];
        this.tvPatientName = texts[1];
        this.tvPatientId = texts[2];
        this.tvAddress = texts[3];
        this.tvPatientEthos = texts[4];
        this.tvTotalPayment = texts[5];
        this.tvStartTime = texts[6];
        this.tvEndTime = texts[7];
        this.tvDuration = texts[8];
        this.tvOneShot = texts[9];
        this.btnEdit = btnEdit;
        this.btnBack = btnBack;
        this.btnDownload = btnDownload;
        this.btnShare = btnShare;
    }

    public static DetailLogbookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but not attached, so parent still supplies layout params; when
        // attachToParent is true it is added here, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_detail_logbook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The id order is the field order, for example R.id.tvPatientEthos is textIds[4], so it
        // ends up as texts[4] and then tvPatientEthos.
        int[] textIds = {R.id.tvTitle, R.id.tvPatientName, R.id.tvPatientId, R.id.tvAddress, R.id.tvPatientEthos,
                R.id.tvTotalPayment, R.id.tvStartTime, R.id.tvEndTime, R.id.tvDuration, R.id.tvOneShot};
        TextView[] texts = new TextView[textIds.length];
        for (int i = 0; i < textIds.length; i++) {
            // Throws ClassCastException if the view with that id is not a TextView.
            texts[i] = (TextView) require(root, textIds[i]);
        }
        // The layout root must be a ConstraintLayout, and btnEdit and btnDownload must be Buttons,
        // or the casts throw.
        return new DetailLogbookBinding((ConstraintLayout) root, texts, (Button) require(root, R.id.btnEdit),
                (ImageView) require(root, R.id.btnBack), (Button) require(root, R.id.btnDownload),
                (ImageView) require(root, R.id.btnShare));
    }

    /**
     * Returns the view or throws NullPointerException; the message ends with the full resource
     * name of the id.
     */
    static View require(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
