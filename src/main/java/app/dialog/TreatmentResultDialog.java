/*
 * Lets the user pick a treatment result for one order from a list fetched from the server, saves
 * the choice to the local database and reports it to the parent OrderCloseDialog. onCreate loads
 * saved results, pre-fills the text field for mobile-sourced orders and queues the list request.
 * The request's TreatmentResultCallback fills the spinner and the exists flag. Submit requires a
 * spinner selection, inserts or updates the row, then sets the parent's exam flag, check icon and
 * treatmentResult before closing.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.local.HasilPemeriksaan;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.tiper.MaterialSpinner;

import factory.ParamFactory;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class TreatmentResultDialog extends Dialog implements View.OnClickListener {
    public ImageView imgClose;
    public TextInputEditText etExamResult;
    public MaterialSpinner resultSpinner;
    public Button btnSubmit;
    public HomeServiceDatabase database;
    public ArrayAdapter<String> resultAdapter;
    public ApiRequest apiRequest;
    public RequestBody requestBody;

    /**
     * Replaced in onCreate by every saved row; the callback scans it for this hsId.
     */
    public List<HasilPemeriksaan> examResults = new ArrayList<>();
    public ArrayList<String> resultNames;
    public HasilPemeriksaan examResult = new HasilPemeriksaan();
    /**
     * exists is set by the callback when a saved row matches, and it makes submit update instead
     * of insert; complete stays null until submit.
     */
    public Boolean exists = false, complete;
    public TreatmentResultListener mListener;

    /**
     * savedResult is the treatment result handed in by the parent, and it is shown in the text
     * field only for the "MOBILE" source.
     */
    public String savedResult, source, hsId;

    public interface TreatmentResultListener {
    }

    public TreatmentResultDialog(Context context,
                                 TreatmentResultListener listener,
                                 String examResult, String source,
                                 String hsId) {
        super(context);
        mListener = listener;
        savedResult = examResult;
        this.source = source;
        this.hsId = hsId;
        // The ApiRequest is sent as built, with none of its fields set in this class; the
        // RequestBody made here is replaced in onCreate.
        apiRequest = new ApiRequest();
        requestBody = new RequestBody();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_perlakuan_hasil);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        database = HomeServiceDatabase.getInstance(getContext());
        // Loaded before the request is queued so that the callback, which runs later, can find a
        // saved row.
        examResults = database.hasilPemeriksaanDao().getAll();

        // Starts empty, and the callback appends to it, so the spinner has no items until the
        // reply arrives.
        resultNames = new ArrayList<>();

        imgClose = findViewById(R.id.ivClose);
        etExamResult = findViewById(R.id.etPerlakuanhasilpemeriksaan);
        resultSpinner = findViewById(R.id.field_perlakuan_hasil);
        resultSpinner.clearFocus();
        btnSubmit = findViewById(R.id.btnSubmit);

        imgClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Calling equals on source requires it to be non-null; for any other source the field
        // keeps its layout text.
        if (source.equals("MOBILE"))
            etExamResult.setText(savedResult);

        etExamResult.setEnabled(true);

        requestBody = new RequestBody();
        requestBody.setParam1(ParamFactory.create("01",
                "YOUR_CLIENT_ID", "0", "1",
                "get_perlakuan_hasil"));
        ArrayList<ApiRequest> apiRequests = new ArrayList<>();
        apiRequests.add(apiRequest);
        requestBody.setParam2(apiRequests);

        // The callback reaches this dialog through the reference it is given, not through the
        // application context used to build the client.
        ApiClient.buildLegacyApi(getContext().getApplicationContext())
                .fetchTreatmentResults(requestBody)
                .enqueue(new TreatmentResultCallback(this));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                // The close icon breaks to the shared dismiss() below without saving.
                break;
            case R.id.btnSubmit:
                // Submit needs a spinner selection; without one, a toast appears and return keeps
                // the dialog open.
                complete = resultSpinner.getSelectedItem() != null;
                if (!complete) {
                    Toast.makeText(getContext(),
                            "Isi Hasil Pemeriksaan Lebih Dulu",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                examResult.setHsId(hsId);
                examResult.setHasil(resultSpinner.getSelectedItem().toString());
                examResult.setIsComplete(complete);
                // Updates when the callback found a saved row for this hsId; otherwise inserts.
                if (!exists)
                    database.hasilPemeriksaanDao().insert(examResult);
                else
                    database.hasilPemeriksaanDao().update(examResult);
                // Update the parent dialog's state directly
                OrderCloseDialog closeDialog = (OrderCloseDialog) mListener;
                // The cast above requires the listener to be an OrderCloseDialog. examComplete is
                // set first so that updateCloseButton sees it.
                closeDialog.examComplete = complete;
                closeDialog.updateCloseButton();
                closeDialog.checkExamResult.setVisibility(
                        complete ? View.VISIBLE : View.GONE);
                // Overwrites the parent's treatmentResult with the chosen result text, which the
                // parent later passes to closeOrder.
                closeDialog.treatmentResult = resultSpinner.getSelectedItem().toString();
                break;
            // Any other view returns without dismissing.
            default:
                return;
        }
        dismiss();
    }
}
