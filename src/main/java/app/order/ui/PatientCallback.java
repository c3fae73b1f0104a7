/*
 * Handles the patient lookup for the order detail screen. On an HTTP success it copies the first
 * returned patient, with its gender, gender code and birth date, onto the activity, or shows a
 * toast when the list is empty. An HTTP error offers the relogin dialog, and a transport failure
 * shows a toast.
 */
package app.order.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.Patient;
import com.elvarix.prodiahomeservicev2.model.PatientResponse;

public class PatientCallback implements Callback<PatientResponse> {

  public final DetailOrderActivity activity;

  @Override
  public void onResponse(Call<PatientResponse> patientResponseApiCall,
      Response<PatientResponse> patientResponseApiResponse) {
    // Both outcomes dismiss the loading dialog, but only this path hides the main progress bar.
    activity.loadingDialog.dismiss();
    activity.mainProgress.setVisibility(View.GONE);

    if (patientResponseApiResponse.isSuccessful()) {
      // Only the first patient is used; any further entries are ignored.
      if (patientResponseApiResponse.body().getPatients().size() > 0) {
        activity.patient = patientResponseApiResponse.body().getPatients().get(0);

        Patient patient = patientResponseApiResponse.body().getPatients().get(0);

        activity.gender = patient.getJenisKelamin();
        activity.genderCode = patient.getGender();
        activity.birthDate = patient.getDOB();

      } else {
        Toast.makeText(activity.getApplicationContext(), "Gagal mengambil data pasien",
            Toast.LENGTH_LONG)
            .show();
      }
    } else {
      // The dialog is skipped while the activity is finishing, since showing a dialog on a closing
      // window can throw.
      if (!activity.isFinishing()) {
        activity.reloginDialog.show();
      }
    }
  }

  @Override
  public void onFailure(Call<PatientResponse> patientResponseApiCall, Throwable throwable) {
    activity.loadingDialog.dismiss();
    Toast.makeText(activity.getApplicationContext(), "Gagal mengambil data pasien",
        Toast.LENGTH_LONG).show();
  }

  public PatientCallback(DetailOrderActivity activity) {
    this.activity = activity;
  }
}
