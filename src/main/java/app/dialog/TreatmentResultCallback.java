/*
 * Handles the reply that lists the possible treatment results for TreatmentResultDialog. On
 * success it appends each result name to the dialog's list, builds the spinner adapter from that
 * list, and preselects the result saved for the dialog's hsId, marking the row as existing. A
 * failed status or a network failure only shows a connection-error toast.
 */
package app.dialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.PerlakuanHasil;
import com.elvarix.prodiahomeservicev2.model.PerlakuanHasilResponse;
import com.elvarix.prodiahomeservicev2.model.local.HasilPemeriksaan;

public class TreatmentResultCallback implements Callback<PerlakuanHasilResponse> {
    public final TreatmentResultDialog dialog;

    public TreatmentResultCallback(TreatmentResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<PerlakuanHasilResponse> call, Response<PerlakuanHasilResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                for (PerlakuanHasil result : response.body().getHasilPemeriksaan())
                    dialog.resultNames.add(result.getResultName());
            }

            // The adapter is built even when the body is null, which gives an empty spinner.
            dialog.resultAdapter = new ArrayAdapter<>(dialog.getContext(),
                    R.layout.row_item_text, dialog.resultNames);
            dialog.resultSpinner.setAdapter(dialog.resultAdapter);

            // Uses the rows the dialog loaded in onCreate. A match turns the later submit into an
            // update, and when several rows match, the last one's selection stays.
            // ArrayAdapter.getPosition returns -1 when the saved text is not in the list.
            if (dialog.examResults != null) {
                for (HasilPemeriksaan result : dialog.examResults) {
                    if (result.getHsId().equals(dialog.hsId)) {
                        dialog.exists = true;
                        dialog.resultSpinner.setSelection(
                                dialog.resultAdapter.getPosition(result.getHasil()));
                    }
                }
            }
        } else {
            Toast.makeText(dialog.getContext(),
                    "Terjadi Kesalahan Koneksi, Coba Lagi",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<PerlakuanHasilResponse> call, Throwable t) {
        Toast.makeText(dialog.getContext(),
                "Terjadi Kesalahan Koneksi, Coba Lagi",
                Toast.LENGTH_SHORT).show();
    }
}
