/*
 * Loads every stored payment validation, shows the exam fee formatted as rupiah beside the other
 * fees as given, and fills a payment-method spinner from a string array. When paymentBy is MOBILE,
 * the spinner and validate button are disabled with the matching entry selected. A stored row for
 * the same hsId sets isExisting and preselects its method. Validate writes hsId, amount, the
 * chosen method and a completeness flag into one PaymentValidation, inserts or updates it, reports
 * to onPaymentSaved and falls through to dismiss. Tapping the amount field toggles the fee detail
 * panel.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.PaymentValidation;
import com.tiper.MaterialSpinner;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Chooses the payment method for one hsId, shows the fee breakdown and saves the validation
 * locally. The result goes to the listener, which must be an OrderCloseDialog.
 */
public class PaymentValidationDialog extends Dialog implements View.OnClickListener {

    /**
     * Declares no methods; it only types the listener field, and saving reports through a cast
     * instead.
     */
    public interface PaymentDialogListener {
    }

    public ImageView closeButton;
    public TextInputEditText amountInput;
    public Button validateButton;
    /**
     * Only amount is parsed and formatted; ppnFee, apdFee, serviceFee and transportFee are shown
     * exactly as passed, and amountText fills the amount field.
     */
    public String amount, hsId, paymentMethod = "", ppnFee = "", apdFee = "", serviceFee = "", transportFee, paymentBy, amountText;
    public HomeServiceDatabase database;
    public MaterialSpinner paymentMethodSpinner;
    public ArrayAdapter<String> paymentAdapter;
    public String[] paymentMethods;
    public PaymentValidation paymentValidation;
    public List<PaymentValidation> paymentValidations = new ArrayList<>();
    /**
     * isExisting picks insert or update on save, isComplete is set on each save, and detailVisible
     * tracks the fee panel's toggle state, starting hidden.
     */
    public Boolean isExisting = false, isComplete, detailVisible = false;
    public PaymentDialogListener listener;
    public LinearLayout detailLayout;
    public TextView examFeeText, taxText, ppeText, ehsFeeText, transportFeeText;

    public PaymentValidationDialog(Context context, PaymentDialogListener listener, String amount,
                                   String hsId, String ppnFee, String apdFee, String serviceFee, String transportFee,
                                   String paymentBy, String amountText) {
        super(context);
        // One PaymentValidation is created per dialog; every save overwrites its fields and writes
        // this same object.
        paymentValidation = new PaymentValidation();
        this.listener = (PaymentDialogListener) listener;
        this.amount = amount;
        this.hsId = hsId;
        this.ppnFee = ppnFee;
        this.apdFee = apdFee;
        this.serviceFee = serviceFee;
        this.transportFee = transportFee;
        this.paymentBy = paymentBy;
        this.amountText = amountText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_validasi_pembayaran);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        database = HomeServiceDatabase.getInstance(getContext());
        // Every stored validation is loaded; the loop at the end of onCreate scans it for this
        // hsId.
        paymentValidations = database.paymentValidationDao().getAll();

        closeButton = findViewById(R.id.ivClose);
        amountInput = findViewById(R.id.tietAmount);
        detailLayout = findViewById(R.id.layoutDetailPayment);
        examFeeText = findViewById(R.id.tvBiayaPemeriksaan);
        taxText = findViewById(R.id.tvPPN);
        ppeText = findViewById(R.id.tvAPD);
        ehsFeeText = findViewById(R.id.tvBiayaEhs);
        transportFeeText = findViewById(R.id.tvBiayaTransportasi);
        paymentMethodSpinner = findViewById(R.id.field_metode_pembayaran);
        validateButton = findViewById(R.id.btnValidasi);

        closeButton.setOnClickListener(this);
        validateButton.setOnClickListener(this);
        amountInput.setOnClickListener(this);

        String text = "0";
        // A non-empty amount must parse as a number or parseDouble throws; for example "150000" is
        // formatted in the Indonesian locale with '.' grouping, roughly Rp150.000,00, while an
        // empty amount shows "0".
        if (!amount.isEmpty()) {
            Double fee = Double.parseDouble(amount);
            Locale localeID = new Locale("in", "ID");
            NumberFormat formatRp = NumberFormat.getCurrencyInstance(localeID);
            String amountRp = formatRp.format(fee);
            text = amountRp;
        }

        amountInput.setText(amountText);
        examFeeText.setText(text);
        taxText.setText(ppnFee);
        ppeText.setText(apdFee);
        ehsFeeText.setText(serviceFee);
        transportFeeText.setText(transportFee);

        paymentMethods = getContext().getResources().getStringArray(R.array.list_payment_by);
        paymentAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, paymentMethods);
        paymentMethodSpinner.setAdapter(paymentAdapter);

        // paymentBy must be non-null. For MOBILE the method is fixed to the matching mobile entry
        // (getPosition gives -1 if the array lacks it) and validate is disabled, leaving the close
        // icon as the way out.
        if (paymentBy.equals("MOBILE")) {
            paymentMethodSpinner.setEnabled(false);
            int spinnerPosition = paymentAdapter.getPosition("ELVARIX MOBILE");
            paymentMethodSpinner.setSelection(spinnerPosition);
            validateButton.setEnabled(false);
        }

        database = HomeServiceDatabase.getInstance(getContext());
        if (paymentValidations != null) {
            // The loop does not break, so if several stored rows share this hsId, the last one's
            // method ends up selected.
            for (PaymentValidation paymentValidation : paymentValidations) {
                if (paymentValidation.getHsId().equals(hsId)) {
                    isExisting = true;
                    int spinnerPosition = paymentAdapter.getPosition(paymentValidation.getPayment());
                    paymentMethodSpinner.setSelection(spinnerPosition);
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tietAmount:
                if (!detailVisible) {
                    detailLayout.setVisibility(View.VISIBLE);
                    detailVisible = true;
                } else {
                    detailLayout.setVisibility(View.GONE);
                    detailVisible = false;
                }
                break;
            case R.id.btnValidasi:
                // getSelectedItem is null when nothing has been picked; the break then leaves the
                // switch before dismiss, so the dialog stays open.
                paymentMethod = (String) paymentMethodSpinner.getSelectedItem();

                if (paymentMethod == null) {
                    Toast.makeText(getContext(), "Pilih Metode Pembayaran Lebih Dulu", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // The validation is saved as incomplete, not rejected, when the amount field
                    // text or the method is empty; getText returning null would make
                    // requireNonNull throw.
                    if (!Objects.requireNonNull(amountInput.getText()).toString().isEmpty() && !paymentMethod.isEmpty()) {
                        isComplete = true;
                    } else {
                        isComplete = false;
                    }
                    paymentValidation.setHsId(hsId);
                    // The raw amount string is stored, not the displayed amountText.
                    paymentValidation.setAmount(amount);
                    paymentValidation.setPayment(paymentMethod);
                    paymentValidation.setIsComplete(isComplete);

                    // isExisting was set in onCreate when a stored row matched hsId; otherwise
                    // this is the first save for it.
                    if (!isExisting) {
                        database.paymentValidationDao().insert(paymentValidation);
                    } else {
                        database.paymentValidationDao().update(paymentValidation);
                    }

                    ((OrderCloseDialog) listener).onPaymentSaved(isComplete, amount, paymentMethod);
                }
                // a saved validation falls through to close the dialog
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
