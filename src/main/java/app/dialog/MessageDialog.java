/*
 * Shows a non-cancelable message with up to two buttons. Their texts and click handlers are set
 * beforehand, either one at a time through the setters or all at once by copying a
 * MessageDialogBuilder's fields in applyBuilder. onCreate reads those fields once, when the dialog
 * is first built, so they must be set before it is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.R;

public class MessageDialog extends Dialog {
    public View.OnClickListener confirmListener, denyListener;
    public String title, confirmText, denyText;

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * Copies all five values over any that were set earlier, nulls included, and returns this
     * dialog so the call can be chained.
     */
    public MessageDialog applyBuilder(MessageDialogBuilder builder) {
        title = builder.title;
        denyText = builder.denyText;
        confirmText = builder.confirmText;
        denyListener = builder.denyListener;
        confirmListener = builder.confirmListener;

        return this;
    }

    /**
     * A plain holder for the five values that applyBuilder copies into the dialog.
     */
    public static class MessageDialogBuilder {
        public MessageDialogBuilder(MessageDialog dialog) {
        }

        public View.OnClickListener confirmListener, denyListener;
        public String title, confirmText, denyText;
    }

    public void setTitleMessage(String title) {
        this.title = title;
    }

    public void setOnCancelButtonListener(String text, View.OnClickListener listener) {
        denyText = text;
        denyListener = listener;
    }

    public void setOnConfirmButtonListener(String text, View.OnClickListener listener) {
        confirmText = text;
        confirmListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        TextView tv_description = findViewById(R.id.tv_description),
                btn_deny = findViewById(R.id.btn_deny),
                btn_confirm = findViewById(R.id.btn_confirm);
        View vw_separator = findViewById(R.id.vw_separator);

        tv_description.setText(title);
        // The separator appears only when both buttons are present.
        if (confirmText != null && denyText != null)
            vw_separator.setVisibility(View.VISIBLE);
        else
            vw_separator.setVisibility(View.GONE);
        // A null text hides its button, and a listener is attached only together with its text, so
        // a dialog given neither text shows no buttons.
        if (confirmText == null)
            btn_confirm.setVisibility(View.GONE);
        else {
            btn_confirm.setVisibility(View.VISIBLE);
            btn_confirm.setText(confirmText);
            btn_confirm.setOnClickListener(confirmListener);
        }
        if (denyText == null)
            btn_deny.setVisibility(View.GONE);
        else {
            btn_deny.setVisibility(View.VISIBLE);
            btn_deny.setText(denyText);
            btn_deny.setOnClickListener(denyListener);
        }
    }
}
