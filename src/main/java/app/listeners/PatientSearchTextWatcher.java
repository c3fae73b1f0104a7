package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;

/**
 * Hides the start layout of {@link CariPasienActivity} while the user types
 * and keeps the typed text in the activity.
 */
public class PatientSearchTextWatcher implements TextWatcher {
    public final CariPasienActivity activity;

    public PatientSearchTextWatcher(CariPasienActivity activity) {
        this.activity = activity;
    }

    /**
     * Both the before and after hooks hide the start layout, so any edit keeps it hidden.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.startLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stores the whole current text, so clearing the field leaves an empty string.
        activity.idQuery = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.startLayout.setVisibility(View.GONE);
    }
}
