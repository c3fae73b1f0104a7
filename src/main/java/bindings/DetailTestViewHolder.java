/*
 * Holds the views of the test detail screen, each passed in by its constructor and kept in final
 * fields. Some fields are aliases that point at the same view object as another field, so changing
 * the visibility or content through one name changes it for all of them. The alias pairs are set
 * at the end of the constructor.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_detail_test. Several fields name the same view, because the screen's
 * listeners and callbacks each use their own name for it: a section's text is also its "layout",
 * and each section's arrow is also its "arrow".
 */
public final class DetailTestViewHolder {
    /**
     * All fields are final and set once in the constructor; the holder never looks views up
     * itself.
     */
    public final ConstraintLayout root;
    public final Button addTestButton, educatedButton, removeTestButton;
    public final ImageView backButton;
    public final ConstraintLayout header;
    public final ImageView dropDownBenefitIcon, dropDownDescriptionIcon, dropDownDetailIcon, dropDownPrepareIcon, detailIcon;
    public final RecyclerView valueDetailRecycler, valuePrepareRecycler;
    public final NestedScrollView scrollView;
    /**
     * titleText is the constructor's plain textView; labelText is tvLabel.
     */
    public final TextView titleText, labelText;
    public final Toolbar toolbar;
    public final TextView labelBenefit, labelDescription, labelDetail, labelPrepare;
    public final TextView testNameText, testPriceText;

    // Benefit section: its text and arrow.
    public final TextView benefitText;
    /**
     * Both fields point at views already held elsewhere: the layout is the benefit text itself and
     * the arrow is dropDownBenefitIcon.
     */
    public final View benefitLayout, benefitArrow;
    // Description section.
    public final TextView testDescText;
    /**
     * The layout is the description text and the arrow is dropDownDescriptionIcon, so toggling
     * either name toggles that same view.
     */
    public final View descriptionLayout, descriptionArrow;
    // Detail section (the tests inside a packet): list, arrow and label.
    public final View detailLayout, detailArrow, infoLayout;
    // Preparation section: list, arrow, and the text shown when there is nothing to prepare.
    public final View prepareLayout, prepareArrow, prepLayout;
    public final TextView emptyPrepText;

    /**
     * The parameters name each view by its id in the layout, and the body maps each one to a
     * readable field name. A caller must pass them in this exact order, because several share a
     * type and a swap would still compile.
     */
    public DetailTestViewHolder(ConstraintLayout root, Button btnAddTest, ImageView btnBackMenu, Button btnEducated,
                                Button btnRemoveTest, ConstraintLayout clHeader, ImageView ivDropDownBenefit,
                                ImageView ivDropDownDescription, ImageView ivDropDownDetail, ImageView ivDropDownPrepare,
                                ImageView ivIconDetail, RecyclerView rvValueDetail, RecyclerView rvValuePrepare,
                                NestedScrollView scrollView, TextView textView, Toolbar toolbar, TextView tvLabel,
                                TextView tvLabelBenefit, TextView tvLabelDescription, TextView tvLabelDetail,
                                TextView tvLabelPrepare, TextView tvTestName, TextView tvTestPrice, TextView tvValueBenefit,
                                TextView tvValueDescription, TextView tvValuePreperation) {
        this.root = root;
        this.addTestButton = btnAddTest;
        this.backButton = btnBackMenu;
        this.educatedButton = btnEducated;
        this.removeTestButton = btnRemoveTest;
        this.header = clHeader;
        this.dropDownBenefitIcon = ivDropDownBenefit;
        this.dropDownDescriptionIcon = ivDropDownDescription;
        this.dropDownDetailIcon = ivDropDownDetail;
        this.dropDownPrepareIcon = ivDropDownPrepare;
        this.detailIcon = ivIconDetail;
        this.valueDetailRecycler = rvValueDetail;
        this.valuePrepareRecycler = rvValuePrepare;
        this.scrollView = scrollView;
        // The untitled textView parameter becomes titleText.
        this.titleText = textView;
        this.toolbar = toolbar;
        this.labelText = tvLabel;
        this.labelBenefit = tvLabelBenefit;
        this.labelDescription = tvLabelDescription;
        this.labelDetail = tvLabelDetail;
        this.labelPrepare = tvLabelPrepare;
        this.testNameText = tvTestName;
        this.testPriceText = tvTestPrice;
        this.benefitText = tvValueBenefit;
        // benefitLayout and benefitText are the same TextView; hiding the layout hides the text.
        this.benefitLayout = tvValueBenefit;
        this.benefitArrow = ivDropDownBenefit;
        this.testDescText = tvValueDescription;
        // descriptionLayout is the same view as testDescText.
        this.descriptionLayout = tvValueDescription;
        this.descriptionArrow = ivDropDownDescription;
        // detailLayout is the valueDetailRecycler list and detailArrow is the dropDownDetailIcon.
        this.detailLayout = rvValueDetail;
        this.detailArrow = ivDropDownDetail;
        // infoLayout is the detail label labelDetail, not a container.
        this.infoLayout = tvLabelDetail;
        this.prepareLayout = rvValuePrepare;
        this.prepareArrow = ivDropDownPrepare;
        // prepareLayout and prepLayout are both the preparation list valuePrepareRecycler.
        this.prepLayout = rvValuePrepare;
        // The preparation text is kept as emptyPrepText, the text shown when there is nothing to
        // prepare.
        this.emptyPrepText = tvValuePreperation;
    }
}
