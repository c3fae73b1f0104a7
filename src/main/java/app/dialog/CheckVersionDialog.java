/*
 * A non-cancelable dialog that announces an app update, driven by a CheckAppVersion. onCreate
 * inflates the layout and shows the remind-later button only when the update is not forced. Each
 * button gets a handler built with this dialog: MultiActionClickListener for remind-later and
 * ButtonClickListener for OK. The stored CheckVersionListener interface declares no methods.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.listeners.ButtonClickListener;
import app.listeners.MultiActionClickListener;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.CheckAppVersion;

public class CheckVersionDialog extends Dialog {
    public Button remindLaterButton, okButton;
    public CheckVersionListener listener;
    public CheckAppVersion appVersion;

    public CheckVersionDialog(Context context, CheckVersionListener checkVersionListener, CheckAppVersion appVer) {
        super(context);
        this.listener = checkVersionListener;
        this.appVersion = appVer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_app_version);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches no longer dismiss the dialog, so it goes away only
        // through code such as the button handlers.
        setCancelable(false);

        remindLaterButton = findViewById(R.id.btnRemindMeLater);
        okButton = findViewById(R.id.btnOk);
        // With a forced update the remind button is GONE, which leaves OK as the only visible
        // action.
        if (appVersion.getForceUpdate()) {
            remindLaterButton.setVisibility(View.GONE);
        } else {
            remindLaterButton.setVisibility(View.VISIBLE);
        }
        remindLaterButton.setOnClickListener(new MultiActionClickListener(this));
        okButton.setOnClickListener(new ButtonClickListener(this));
    }

    public interface CheckVersionListener {
    }
}
