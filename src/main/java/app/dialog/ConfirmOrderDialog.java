/*
 * Shows a non-cancelable confirmation step on top of the order-closing checklist. The constructor
 * keeps the activity, the parent OrderCloseDialog and the treatment result, amount and payment
 * method, and onCreate routes all three clickable views to onClick. The next button hands those
 * three values to the activity's closeOrder. The next and end-order buttons also dismiss the
 * parent before this dialog closes itself, while the close icon dismisses only this dialog.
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

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;

public class ConfirmOrderDialog extends Dialog implements View.OnClickListener {
    public DetailOrderActivity orderActivity;
    public String treatmentResult, paymentMethod, amount;
    public ImageView imgClose;
    public Button btnNext, btnEndOrder;

    public OrderCloseDialog parentDialog;

    public ConfirmOrderDialog(DetailOrderActivity context,
                              OrderCloseDialog orderCloseDialog,
                              String birthDate, String hsId, String amount,
                              String paymentMethod, String treatmentResult) {
        super(context);
        orderActivity = context;
        parentDialog = orderCloseDialog;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.treatmentResult = treatmentResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_order);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel turned off, back presses and outside taps do nothing, so the three click
        // targets are the only way to leave this dialog.
        setCancelable(false);

        imgClose = findViewById(R.id.ivClose);
        btnNext = findViewById(R.id.btn_next);
        btnEndOrder = findViewById(R.id.btn_end_order);

        imgClose.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnEndOrder.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                orderActivity.closeOrder(treatmentResult, amount, paymentMethod);
                // falls through to close both dialogs
            case R.id.btn_end_order:
                // Both next and end-order reach this line, so the parent checklist goes away
                // together with this dialog; the close icon skips it and leaves the parent open.
                parentDialog.dismiss();
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
