/*
 * Shows the order-closing checklist for one home-service order: four steps, each opened as its own
 * dialog, and a close button that is enabled only when all four are complete. onCreate reads each
 * step's saved completion flag from the local database by hsId, queues two network requests for
 * the order's child orders and detail, and sets the check icons. The step dialogs write their
 * results back into this dialog's public fields and call updateCloseButton, or call onPaymentSaved
 * for payment. The close button then hands the treatment result, amount and payment method to the
 * activity, either directly or through ConfirmOrderDialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.Status;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.PaymentValidation;

import factory.ParamFactory;
import app.listeners.ApiRequestLists;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class OrderCloseDialog extends Dialog implements View.OnClickListener,
        InputPatientCountDialog.PatientCountListener,
        TreatmentResultDialog.TreatmentResultListener,
        SuratJalanDialog.SuratJalanDialogListener,
        PaymentValidationDialog.PaymentDialogListener {
    public DetailOrderActivity orderActivity;
    public CloseOrderListener listener;
    public String treatmentResult, amountText;
    public String orderSource, amount, hsId;
    public String ppnFee, paymentBy,
            apdFee, serviceFee,
            transportFee, birthDate;
    public ImageView imgClose, checkDeliveryNote, checkExamResult, checkPatientCount, checkPaymentValidation;
    public Button btnClose;
    public RequestBody requestBody;
    public ApiRequest apiRequest;
    public RelativeLayout layoutDeliveryNote, layoutExamResult, layoutPaymentValidation, layoutPatientCount;
    /**
     * All six flags start false. Each completion flag is overwritten in onCreate when its step has
     * a saved row, and again later by the matching step dialog.
     */
    public Boolean deliveryComplete = false, examComplete = false, paymentComplete = false,
            patientComplete = false, confirmPending = false, paymentMatched = false;
    /**
     * Replaced in onCreate by every saved payment row; the list is used only to set
     * paymentMatched.
     */
    public List<PaymentValidation> paymentValidations;
    public PaymentValidation payment = new PaymentValidation();
    public String paymentMethod;
    public HomeServiceDatabase database;

    public OrderCloseDialog(DetailOrderActivity context,
                            CloseOrderListener listener,
                            String treatmentResult, String orderSource,
                            String amount, String hsId,
                            String ppnFee, String apdFee,
                            String serviceFee, String transportFee,
                            String birthDate, String amountText) {
        super(context);
        paymentValidations = new ArrayList<>();
        this.orderActivity = context;
        this.listener = listener;
        this.treatmentResult = treatmentResult;
        this.orderSource = orderSource;
        this.amount = amount;
        this.hsId = hsId;
        this.ppnFee = ppnFee;
        this.serviceFee = serviceFee;
        this.apdFee = apdFee;
        this.transportFee = transportFee;
        this.amountText = amountText;
        this.birthDate = birthDate;
    }

    public interface CloseOrderListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_close_order);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        imgClose = findViewById(R.id.ivClose);
        layoutDeliveryNote = findViewById(R.id.layoutSuratJalan);
        layoutExamResult = findViewById(R.id.layoutHasilPemeriksaan);
        layoutPaymentValidation = findViewById(R.id.layoutValidasiPembayaran);
        layoutPatientCount = findViewById(R.id.layoutInputJumlahPasien);
        checkExamResult = findViewById(R.id.ivCheckHasilPemeriksaan);
        checkDeliveryNote = findViewById(R.id.ivCheckSuratJalan);
        checkPaymentValidation = findViewById(R.id.ivCheckValidasiPayment);
        checkPatientCount = findViewById(R.id.ivCheckInputJumlahPasien);
        btnClose = findViewById(R.id.btnTutup);

        database = HomeServiceDatabase.getInstance(getContext());
        paymentValidations = database.paymentValidationDao().getAll();

        imgClose.setOnClickListener(this);
        layoutDeliveryNote.setOnClickListener(this);
        layoutExamResult.setOnClickListener(this);
        layoutPaymentValidation.setOnClickListener(this);
        layoutPatientCount.setOnClickListener(this);

        btnClose.setOnClickListener(this);

        // A step's flag is read only when a row for this hsId exists, so a missing row leaves the
        // flag false.
        if (database.suratJalanDao().getSuratJalanByHsId(hsId) != null)
            deliveryComplete = database.suratJalanDao().isSuratJalanComplete(hsId);
        if (database.hasilPemeriksaanDao().getHasilPemeriksaanByHsId(hsId) != null)
            examComplete = database.hasilPemeriksaanDao().isHasilPemeriksaanComplete(hsId);
        if (database.paymentValidationDao().getPaymentByHsId(hsId) != null)
            paymentComplete = database.paymentValidationDao().isPaymentComplete(hsId);
        if (database.jumlahPasienDao().getJumlahPasienByHsId(hsId) != null)
            patientComplete = database.jumlahPasienDao().isJumlahPasienComplete(hsId);

        // Both requests carry hsId as P1 in a one-item list, and they differ only in the last
        // ParamFactory.create argument and in the API method called.
        apiRequest = new ApiRequest();
        apiRequest.setP1(hsId);
        requestBody = new RequestBody();
        requestBody.setParam1(ParamFactory.create("01",
                "YOUR_CLIENT_ID", "1", "2",
                "get_child_order"));
        requestBody.setParam2(ApiRequestLists.wrapInList(apiRequest));
        // The reply is handled asynchronously by ChildOrderCallback, which is given this dialog.
        ApiClient.buildLegacyApi(getContext())
                .fetchChildOrders(requestBody)
                .enqueue(new ChildOrderCallback(this));

        // The same ApiRequest is reused with the same hsId. A new RequestBody is built, so these
        // setters do not change the body already handed to the first call.
        apiRequest.setP1(hsId);
        requestBody = new RequestBody();
        requestBody.setParam1(ParamFactory.create("01",
                "YOUR_CLIENT_ID", "1", "2",
                "order_detail_by_order_id"));
        requestBody.setParam2(ApiRequestLists.wrapInList(apiRequest));
        ApiClient.buildLegacyApi(getContext())
                .fetchOrderDetail(requestBody)
                .enqueue(new OrderDetailCallback(this));

        // Called after the flags are read from the database, so the button starts enabled only
        // when every step is already complete.
        updateCloseButton();

        // paymentMatched becomes true when any saved payment row has this hsId, and the loop stops
        // at the first match.
        if (paymentValidations != null) {
            for (PaymentValidation paymentValidation : paymentValidations) {
                if (paymentValidation.getHsId().equals(hsId)) {
                    paymentMatched = true;
                    break;
                }
            }
        }

        checkDeliveryNote.setVisibility(
                deliveryComplete ? View.VISIBLE : View.GONE);
        checkExamResult.setVisibility(
                examComplete ? View.VISIBLE : View.GONE);
        // The payment icon is changed only when the flag is non-null; otherwise it keeps the
        // layout's visibility.
        if (paymentComplete != null)
            checkPaymentValidation.setVisibility(
                    paymentComplete ? View.VISIBLE : View.GONE);
        checkPatientCount.setVisibility(
                !patientComplete ? View.GONE : View.VISIBLE);
    }

    public final void updateCloseButton() {
        // Needs all four flags to be true. For example, with payment saved but no patient count,
        // the button stays disabled.
        btnClose.setEnabled(deliveryComplete && examComplete
                && paymentComplete && patientComplete);
    }

    /**
     * Besides the flag, this replaces amount and paymentMethod, which onClick later passes to
     * ConfirmOrderDialog or closeOrder.
     */
    public void onPaymentSaved(Boolean complete, String amount, String paymentMethod) {
        this.paymentComplete = complete;
        updateCloseButton();
        checkPaymentValidation.setVisibility(
                complete ? View.VISIBLE : View.GONE);

        this.amount = amount;

        this.paymentMethod = paymentMethod;
    }

    /**
     * Tells whether the order's status from the order-detail reply is the finished state.
     */
    public boolean isServiceComplete(String orderStatus) {
        // Comparing from the constant's side means a null status gives false instead of throwing.
        return Status.COMPLETE.toString().equals(orderStatus);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Each step case assigns a dialog and breaks to the shared show() below; the close icon,
        // the direct closeOrder path and unknown views return without showing anything.
        Dialog dialog;
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                return;
            case R.id.layoutSuratJalan:
                // Passing this dialog as the listener lets each step dialog write its result back
                // into this dialog.
                dialog = new SuratJalanDialog(orderActivity, this, hsId);
                break;
            case R.id.layoutHasilPemeriksaan:
                dialog = new TreatmentResultDialog(
                        orderActivity, this, treatmentResult, orderSource, hsId);
                break;
            case R.id.layoutValidasiPembayaran:
                // Receives the current amount, which onPaymentSaved may already have replaced,
                // along with the fee strings kept from the constructor.
                dialog = new PaymentValidationDialog(orderActivity, this,
                        amount, hsId, ppnFee, apdFee,
                        serviceFee, transportFee, paymentBy, amountText);
                break;
            case R.id.layoutInputJumlahPasien:
                dialog = new InputPatientCountDialog(orderActivity, this, hsId);
                break;
            case R.id.btnTutup:
                // With confirmPending true, the three values go through ConfirmOrderDialog, which
                // calls closeOrder itself. Otherwise closeOrder is called below, and the cast
                // there requires the listener to be a DetailOrderActivity.
                if (confirmPending) {
                    dialog = new ConfirmOrderDialog(orderActivity, this,
                            birthDate, hsId, amount, paymentMethod, treatmentResult);
                    break;
                }
                ((DetailOrderActivity) listener).closeOrder(treatmentResult, amount, paymentMethod);
                return;
            default:
                return;
        }
        dialog.show();
    }
}
