/*
 * Retrofit callback that fills CariPasienActivity with the results of a patient search. A 2xx
 * reply puts a new PatientAdapter over the returned patients, swaps the search card for the
 * research card and passes each search field with its result label to setTextOrHide. The reply's
 * cekStatus then chooses between the list and the empty layout. A non-2xx reply or a transport
 * failure hides the list and shows the empty layout with the unavailable image, and a non-2xx
 * reply also opens the relogin dialog.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import appsupport.JwtUtils;
import app.adapters.PatientAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.SearchPatientResponse;

/**
 * Handles the search response from the patient list API call.
 */
public class PatientSearchCallback implements Callback<SearchPatientResponse> {

    /**
     * The callback writes the activity's public views and fields directly, so those views must be
     * set before the call is enqueued.
     */
    public final CariPasienActivity activity;

    public PatientSearchCallback(CariPasienActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResponse(Call<SearchPatientResponse> call, Response<SearchPatientResponse> response) {
        if (response.isSuccessful()) {
            activity.progressBar.setVisibility(View.GONE);
            // Only the first response1 entry is read; a null body or an empty list throws here.
            String cekStatus = response.body().getResponse1().get(0).getCekStatus();
            // Stored on the activity so that the activity and the new adapter share the same list.
            activity.patients = response.body().getPatients();
            activity.adapter = new PatientAdapter(activity.patients, activity);
            LinearLayoutManager layoutManagerPickup = new LinearLayoutManager(activity.getApplicationContext());
            activity.patientRecyclerView.setLayoutManager(layoutManagerPickup);
            activity.patientRecyclerView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            // The research card replaces the search card on every 2xx reply, whether the status is
            // ERROR or not.
            activity.researchCard.setVisibility(View.VISIBLE);
            activity.searchCard.setVisibility(View.GONE);
            activity.patientRecyclerView.setVisibility(View.VISIBLE);
            // All three search fields are handled this way before cekStatus is checked.
            activity.setTextOrHide(activity.searchEditText, activity.resultNameTextView);
            activity.setTextOrHide(activity.searchByDobEditText, activity.resultDobTextView);
            activity.setTextOrHide(activity.searchByIdEditText, activity.resultIdTextView);

            // ERROR overrides the list shown just above and displays the server's first message.
            // Any other status decides by count; for example, 0 patients shows the empty layout
            // with its current image and text.
            if (cekStatus.equals("ERROR")) {
                activity.patientRecyclerView.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.emptyImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_unavailable));
                activity.emptyTextView.setText(response.body().getResponse1().get(0).getMessage());
            } else {
                if (activity.patients.size() == 0) {
                    activity.patientRecyclerView.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.patientRecyclerView.setVisibility(View.VISIBLE);
                    activity.emptyLayout.setVisibility(View.GONE);
                }
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.patientRecyclerView.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.emptyImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_unavailable));
            // A non-2xx reply has no body; its HTTP status text is shown instead.
            activity.emptyTextView.setText(response.message());
            JwtUtils.showReloginDialog(activity);
        }
    }

    @Override
    public void onFailure(Call<SearchPatientResponse> call, Throwable t) {
        // A transport failure shows a fixed connection-error text and does not open the relogin
        // dialog.
        activity.progressBar.setVisibility(View.GONE);
        activity.patientRecyclerView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.emptyImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.image_unavailable));
        activity.emptyTextView.setText("Terjadi Kesalahan Koneksi, Coba Lagi");
    }
}
