package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.listeners.DialogClickListener;

import com.elvarix.prodiahomeservicev2.R;

/**
 * Tells the officer the app needs its permissions. The only button asks for them (through
 * DialogClickListener) and closes the dialog; the listener must be a LoginActivity.
 */
public class PermissionDialog extends Dialog {
    public Listener listener;

    public PermissionDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        Button allowButton = findViewById(R.id.btn_allow_permission);
        allowButton.setOnClickListener(new DialogClickListener(this));
    }

    public interface Listener {
    }
}
