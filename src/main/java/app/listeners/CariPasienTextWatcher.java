package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;

/**
 * Keeps startLayout hidden before and after every edit. It also mirrors the raw, untrimmed text
 * into nameQuery on each change.
 */
public class CariPasienTextWatcher implements TextWatcher {
    public final CariPasienActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.startLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.nameQuery = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.startLayout.setVisibility(View.GONE);
    }

    public CariPasienTextWatcher(CariPasienActivity activity) {
        this.activity = activity;
    }
}
