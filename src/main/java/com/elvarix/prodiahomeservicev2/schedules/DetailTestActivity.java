/*
 * Shows the details of one test. The header (name, price, educate button) is filled straight from
 * the Test passed in the intent, while a request built from the test id and contract id is sent
 * for the full detail and handed to DetailTestLoadCallback. The layout binding and both list
 * adapters are lazies created in the constructor and built on first use in onCreate, so the first
 * getBinding call, which inflates the layout, happens there. Four collapsible sections each pair
 * an arrow icon and a label that share one ToggleState. The intent's "isDataFrom" value decides
 * whether the add and remove buttons show and whether going back returns a result, and items in
 * the detail list can open another instance of this screen through resultLauncher.
 */
package com.elvarix.prodiahomeservicev2.schedules;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import factory.ParamFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ActionClickListener;
import app.adapters.DispatchClickListener;
import app.adapters.HistoryClickListener;
import app.adapters.ListItemClickListener;
import app.calendar.DetailTestLoadCallback;
import app.calendar.TestResultCallback;
import app.calendar.TestSelectClickListener;
import app.calendar.ToggleClickListener;
import app.dialog.LoadingDialog;
import app.listeners.MultiActionListener;
import app.network.ApiClient;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.DetailTest3;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.Test;

import base.BaseActivity;

import kotlin.Lazy;

import testinfo.PrepListAdapter;
import testinfo.TestInfoAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import state.ToggleState;

import toggles.PrepareToggleListener;

import bindings.DetailTestViewHolder;

import views.ViewFinder;

import java.util.ArrayList;

public final class DetailTestActivity extends BaseActivity {
    /**
     * Built by ViewBindingFactory on the first getBinding call, and later calls return the same
     * holder, so every setter and listener in onCreate works on one view tree.
     */
    public final Lazy bindingLazy;
    /**
     * Yields the PrepListAdapter from the shared DetailTestAdapterFactory.INSTANCE, attached to
     * the prepare recycler in onCreate.
     */
    public final Lazy adapterLazy;
    /**
     * Yields a TestInfoAdapter built around a DetailTestLauncher for this activity, attached to
     * the detail recycler.
     */
    public final Lazy secondaryAdapterLazy;
    public final ArrayList<DetailTest3> detailItems;
    public final ArrayList<DetailTest3> extraItems;
    /**
     * Registered in the constructor; DetailTestLauncher starts nested detail screens through it,
     * and their results go to TestResultCallback.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Read from the "detailTest" extra. When it is null, no detail request is sent, the header
     * keeps its layout values and no click listeners are set, not even on the back button.
     */
    public Test detailTest;
    /**
     * Read from "compareTest" and passed unchanged to any nested detail screen.
     */
    public ArrayList<Test> compareTests;
    /**
     * Starts as "" but onCreate replaces it with the "contractId" extra, which is null when
     * absent; it is sent as p2 of the detail request and forwarded to nested screens.
     */
    public String contractId;
    /**
     * Replaced in onCreate by the "isDataFrom" extra, possibly null. It drives add/remove
     * visibility, whether onBackPressed sets a result, and the origin a nested screen receives;
     * the values this code compares against are "orderDetail", "dataTerpilihDetail",
     * "testTerpilih" and "scheduleSearch".
     */
    public String dataOrigin;
    public LoadingDialog loadingDialog;
    /**
     * Fallback used when an intent carries no "request_code".
     */
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Order matters: super.onCreate runs first, then the first getBinding call inflates the layout
     * and sets it as content before any view is touched. The extras are read before the request,
     * header and listeners because all three depend on detailTest, contractId and dataOrigin.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        // The four recycler statements are interleaved, but the end state is that the detail
        // recycler holds TestInfoAdapter and the prepare recycler holds PrepListAdapter, each with
        // a vertical LinearLayoutManager on the application context.
        getBinding().valueDetailRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getBinding().valuePrepareRecycler.setAdapter((PrepListAdapter) adapterLazy.getValue());

        getBinding().valuePrepareRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getBinding().valueDetailRecycler.setAdapter((TestInfoAdapter) secondaryAdapterLazy.getValue());

        loadingDialog = new LoadingDialog(this);
        // A missing extra leaves detailTest null, and each later use of it is guarded for that
        // case.
        detailTest = getIntent().getParcelableExtra("detailTest");
        compareTests = getIntent().getParcelableArrayListExtra("compareTest");
        contractId = getIntent().getStringExtra("contractId");
        dataOrigin = getIntent().getStringExtra("isDataFrom");

        // Guarded because the test's TEST_ID is the key of the detail request.
        if (detailTest != null) {
            String testIdentifier = detailTest.getTEST_ID();
            //Proses panggil data detail test saat activity dicreate
            // The dialog is shown before the request is queued so it is already visible while the
            // call is in flight.
            loadingDialog.show();
            // The body has two parts: a fixed header that ParamFactory builds from constant
            // arguments ending in "get_test_detail", and a one-element list whose ApiRequest
            // carries the test id as p1 and the contract id as p2.
            RequestBody body = new RequestBody();
            Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID", "2",
                    "4", "get_test_detail");
            ArrayList<ApiRequest> list = new ArrayList<>();
            ApiRequest request = new ApiRequest();
            request.setP1(testIdentifier);
            request.setP2(contractId);
            list.add(request);
            body.setParam1(param1);
            body.setParam2(list);
            // The response goes to DetailTestLoadCallback, which receives this activity; the
            // header code below does not depend on it and uses only the intent's Test.
            ApiClient.buildLegacyApi(this).fetchTestDetail(body).enqueue(new DetailTestLoadCallback(this));
        }

        Test data = detailTest;
        String dataFrom = dataOrigin;
        DetailTestViewHolder b = getBinding();
        if(data != null) {
            b.testNameText.setText(data.getTEST_NAME());
            b.testPriceText.setText(data.getNetInString());

            // Intrinsics.areEqual compares safely with null, so only the exact string "false"
            // hides the educate button, and null or any other value shows it.
            if(Intrinsics.areEqual(data.getEducateData(), "false")) {
                b.educatedButton.setVisibility(View.GONE);
            } else {
                b.educatedButton.setVisibility(View.VISIBLE);
            }
        }

        // Add and remove are hidden only for "orderDetail" and "dataTerpilihDetail". For example,
        // a screen opened from TestTerpilihActivity gets "testTerpilih" and shows both, while a
        // nested screen opened from that one gets "dataTerpilihDetail" from DetailTestLauncher and
        // hides them; a null origin shows them.
        if(dataFrom != null && (Intrinsics.areEqual(dataFrom, "orderDetail") || Intrinsics.areEqual(dataFrom, "dataTerpilihDetail"))) {
            b.removeTestButton.setVisibility(View.GONE);
            b.addTestButton.setVisibility(View.GONE);
        } else {
            b.removeTestButton.setVisibility(View.VISIBLE);
            b.addTestButton.setVisibility(View.VISIBLE);
        }
        Test test = detailTest;
        if(test != null) {
            DetailTestViewHolder b2 = getBinding();
            //Kita set image pada tiap action
            b2.dropDownBenefitIcon.setBackgroundResource(R.drawable.ic_arrow_up);
            b2.dropDownDetailIcon.setBackgroundResource(R.drawable.ic_arrow_up);
            b2.dropDownDescriptionIcon.setBackgroundResource(R.drawable.ic_arrow_up);
            b2.dropDownPrepareIcon.setBackgroundResource(R.drawable.ic_arrow_up);
            //Klik pada setiap icon dan label yang sama secara detail menggunakan fungsi yang sama

            ToggleState benefitState = new ToggleState();
            // The icon and label of a section receive the same ToggleState instance, so a tap on
            // either acts on one shared state instead of two that could drift apart.
            benefitState.state = 1;
            // ToggleClickListener serves both the benefit section (index 0) and the detail section
            // (index 1); the description and prepare sections use their own listener classes.
            b2.dropDownBenefitIcon.setOnClickListener(new ToggleClickListener(benefitState, b2, 0));
            b2.labelBenefit.setOnClickListener(new ActionClickListener(benefitState, b2));

            ToggleState descriptionState = new ToggleState();
            descriptionState.state = 1;
            b2.dropDownDescriptionIcon.setOnClickListener(new HistoryClickListener(descriptionState, b2));
            b2.labelDescription.setOnClickListener(new ListItemClickListener(descriptionState, b2));

            ToggleState detailState = new ToggleState();
            detailState.state = 1;
            b2.dropDownDetailIcon.setOnClickListener(new ToggleClickListener(detailState, b2, 1));
            b2.labelDetail.setOnClickListener(new MultiActionListener(detailState, b2));

            ToggleState prepareState = new ToggleState();
            prepareState.state = 1;
            b2.dropDownPrepareIcon.setOnClickListener(new PrepareToggleListener(prepareState, b2));
            b2.labelPrepare.setOnClickListener(new DispatchClickListener(prepareState, b2));
            //Klik tombol kembali
            b2.backButton.setOnClickListener(new TestSelectClickListener(this, test, 1));
            //Klik tambah ke terpilih
            b2.addTestButton.setOnClickListener(new ActionClickListener(this, test));
            //Klik remove dari terpilih
            b2.removeTestButton.setOnClickListener(new TestSelectClickListener(this, test, 0));
        }
    }

    /**
     * Casts the lazy's value; the first call runs ViewBindingFactory and throws if the layout
     * lacks a required view.
     */
    public final DetailTestViewHolder getBinding() {
        return (DetailTestViewHolder) bindingLazy.getValue();
    }

    /**
     * With origin "orderDetail" no result is set, so the caller gets the default RESULT_CANCELED;
     * any other origin, null included, returns RESULT_OK with the shown test. finish is called
     * directly in both cases instead of the superclass handler.
     */
    @Override
    public void onBackPressed() {
        if (!Intrinsics.areEqual(dataOrigin, "orderDetail")) {
            //Kita buat intent dan kita kirimkan kembali data pada class yang memanggil
            Intent intent = new Intent();
            intent.putExtra("selectTest", detailTest);
            intent.putExtra("isRemove", false);
            intent.putExtra("isAdd", false);
            int REQUEST_CODE = intent.getIntExtra("request_code", DEFAULT_REQUEST_CODE);
            intent.putExtra("request_code", REQUEST_CODE);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which
     * registering during construction ensures. The lazies only store their factories here, so
     * nothing is inflated or allocated until first use.
     */
    public DetailTestActivity() {
        bindingLazy = LazyKt.lazy((Function0) (new ViewBindingFactory()));
        adapterLazy = LazyKt.lazy((Function0)DetailTestAdapterFactory.INSTANCE);
        secondaryAdapterLazy = LazyKt.lazy((Function0)(new TestInfoFactory()));
        detailItems = new ArrayList();
        extraItems = new ArrayList<>();
        // Both defaults are overwritten in onCreate by intent extras that can be null.
        contractId = "";
        dataOrigin = "";
        ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(), new TestResultCallback(this));
        this.resultLauncher = resultLauncher;
    }

    /**
     * Factory for secondaryAdapterLazy; as an inner class it can hand the enclosing activity to
     * the DetailTestLauncher that becomes the adapter's only argument.
     */
    final class TestInfoFactory extends Lambda implements Function0 {
        TestInfoFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            TestInfoAdapter adapter = new TestInfoAdapter(new DetailTestLauncher(DetailTestActivity.this));
            return adapter;
        }
    }

    /**
     * Factory for bindingLazy: it inflates activity_detail_test, looks up each required view in a
     * fixed order, and wraps them all in a DetailTestViewHolder with the root cast to
     * ConstraintLayout.
     */
    final class ViewBindingFactory extends Lambda implements Function0 {
        ViewBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated with no parent and attachToRoot false; setContentView in onCreate attaches
            // the root afterwards.
            final View rootView = DetailTestActivity.this.getLayoutInflater().inflate(R.layout.activity_detail_test, null, false);
            // Holds the id of the view being looked up, reported if it is missing
            int missingId = R.id.btnAddTest;
            // missingId is set before each lookup, so when one returns null the nested checks fall
            // through with that view's id still held. For example, if btnEducated is absent, the
            // first two lookups succeed, missingId has just become R.id.btnEducated, and the
            // exception names that resource.
            Button btnAddTest = (Button)ViewFinder.find(rootView, R.id.btnAddTest);
            if (btnAddTest != null) {
                missingId = R.id.btn_back_menu;
                ImageView btnBackMenu = (ImageView)ViewFinder.find(rootView, R.id.btn_back_menu);
                if (btnBackMenu != null) {
                    missingId = R.id.btnEducated;
                    Button btnEducated = (Button)ViewFinder.find(rootView, R.id.btnEducated);
                    if (btnEducated != null) {
                        missingId = R.id.btnRemoveTest;
                        Button btnRemoveTest = (Button)ViewFinder.find(rootView, R.id.btnRemoveTest);
                        if (btnRemoveTest != null) {
                            missingId = R.id.clHeader;
                            ConstraintLayout clHeader = (ConstraintLayout)ViewFinder.find(rootView, R.id.clHeader);
                            if (clHeader != null) {
                                missingId = R.id.ivDropDownBenefit;
                                ImageView ivDropDownBenefit = (ImageView)ViewFinder.find(rootView, R.id.ivDropDownBenefit);
                                if (ivDropDownBenefit != null) {
                                    missingId = R.id.ivDropDownDescription;
                                    ImageView ivDropDownDescription = (ImageView)ViewFinder.find(rootView, R.id.ivDropDownDescription);
                                    if (ivDropDownDescription != null) {
                                        missingId = R.id.ivDropDownDetail;
                                        ImageView ivDropDownDetail = (ImageView)ViewFinder.find(rootView, R.id.ivDropDownDetail);
                                        if (ivDropDownDetail != null) {
                                            missingId = R.id.ivDropDownPrepare;
                                            ImageView ivDropDownPrepare = (ImageView)ViewFinder.find(rootView, R.id.ivDropDownPrepare);
                                            if (ivDropDownPrepare != null) {
                                                missingId = R.id.ivIconDetail;
                                                ImageView ivIconDetail = (ImageView)ViewFinder.find(rootView, R.id.ivIconDetail);
                                                if (ivIconDetail != null) {
                                                    missingId = R.id.rvValueDetail;
                                                    RecyclerView rvValueDetail = (RecyclerView)ViewFinder.find(rootView, R.id.rvValueDetail);
                                                    if (rvValueDetail != null) {
                                                        missingId = R.id.rvValuePrepare;
                                                        RecyclerView rvValuePrepare = (RecyclerView)ViewFinder.find(rootView, R.id.rvValuePrepare);
                                                        if (rvValuePrepare != null) {
                                                            missingId = R.id.scrollView;
                                                            NestedScrollView scrollView = (NestedScrollView)ViewFinder.find(rootView, R.id.scrollView);
                                                            if (scrollView != null) {
                                                                missingId = R.id.textView;
                                                                TextView textView = (TextView)ViewFinder.find(rootView, R.id.textView);
                                                                if (textView != null) {
                                                                    missingId = R.id.toolbar;
                                                                    Toolbar toolbar = (Toolbar)ViewFinder.find(rootView, R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        missingId = R.id.tvLabel;
                                                                        TextView tvLabel = (TextView)ViewFinder.find(rootView, R.id.tvLabel);
                                                                        if (tvLabel != null) {
                                                                            missingId = R.id.tvLabelBenefit;
                                                                            TextView tvLabelBenefit = (TextView)ViewFinder.find(rootView, R.id.tvLabelBenefit);
                                                                            if (tvLabelBenefit != null) {
                                                                                missingId = R.id.tvLabelDescription;
                                                                                TextView tvLabelDescription = (TextView)ViewFinder.find(rootView, R.id.tvLabelDescription);
                                                                                if (tvLabelDescription != null) {
                                                                                    missingId = R.id.tvLabelDetail;
                                                                                    TextView tvLabelDetail = (TextView)ViewFinder.find(rootView, R.id.tvLabelDetail);
                                                                                    if (tvLabelDetail != null) {
                                                                                        missingId = R.id.tvLabelPrepare;
                                                                                        TextView tvLabelPrepare = (TextView)ViewFinder.find(rootView, R.id.tvLabelPrepare);
                                                                                        if (tvLabelPrepare != null) {
                                                                                            missingId = R.id.tvTestName;
                                                                                            TextView tvTestName = (TextView)ViewFinder.find(rootView, R.id.tvTestName);
                                                                                            if (tvTestName != null) {
                                                                                                missingId = R.id.tvTestPrice;
                                                                                                TextView tvTestPrice = (TextView)ViewFinder.find(rootView, R.id.tvTestPrice);
                                                                                                if (tvTestPrice != null) {
                                                                                                    missingId = R.id.tvValueBenefit;
                                                                                                    TextView tvValueBenefit = (TextView)ViewFinder.find(rootView, R.id.tvValueBenefit);
                                                                                                    if (tvValueBenefit != null) {
                                                                                                        missingId = R.id.tvValueDescription;
                                                                                                        TextView tvValueDescription = (TextView)ViewFinder.find(rootView, R.id.tvValueDescription);
                                                                                                        if (tvValueDescription != null) {
                                                                                                            missingId = R.id.tvValuePreperation;
                                                                                                            TextView tvValuePreperation = (TextView)ViewFinder.find(rootView, R.id.tvValuePreperation);
                                                                                                            if (tvValuePreperation != null) {
                                                                                                                // Reached only when all 25 lookups are non-null; the
                                                                                                                // argument order must match DetailTestViewHolder's
                                                                                                                // parameters, and since many share a type a swap
                                                                                                                // would still compile.
                                                                                                                DetailTestViewHolder binding = new DetailTestViewHolder((ConstraintLayout)rootView, btnAddTest, btnBackMenu, btnEducated, btnRemoveTest, clHeader, ivDropDownBenefit, ivDropDownDescription, ivDropDownDetail, ivDropDownPrepare, ivIconDetail, rvValueDetail, rvValuePrepare, scrollView, textView, toolbar, tvLabel, tvLabelBenefit, tvLabelDescription, tvLabelDetail, tvLabelPrepare, tvTestName, tvTestPrice, tvValueBenefit, tvValueDescription, tvValuePreperation);
                                                                                                                return binding;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // getResourceName turns the numeric id into its full resource name for the message;
            // the NullPointerException leaves through getBinding and so out of onCreate.
            Resources resources = rootView.getResources();
            String resourceName = resources.getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
    }
}
