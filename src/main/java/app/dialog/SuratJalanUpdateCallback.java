package app.dialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import appsupport.JwtUtils;

import android.view.View;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.model.ChangeStatusResponse;

/**
 * Callback for the surat jalan update request. onResponse handles a reply from the server and
 * onFailure handles a call that produced no reply.
 */
public class SuratJalanUpdateCallback implements Callback<ChangeStatusResponse> {
    public final SuratJalanDialog dialog;

    public SuratJalanUpdateCallback(SuratJalanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ChangeStatusResponse> call, Response<ChangeStatusResponse> response) {
        // When response.isSuccessful() is false, the relogin dialog is shown and nothing is saved locally.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Toast.makeText(dialog.getContext(), response.body().getResponse1().get(0).getMessage(), Toast.LENGTH_LONG).show();
                // The toast above shows whatever the status is. Only a "SUCCESS" status marks the
                // host complete and stores the record. Entry 0 of getResponse1() must exist.
                if (response.body().getResponse1().get(0).getCekStatus().equals("SUCCESS")) {
                    // The listener passed to the dialog must be an OrderCloseDialog, or this cast
                    // throws.
                    OrderCloseDialog host = (OrderCloseDialog) dialog.listener;
                    host.deliveryComplete = Boolean.TRUE;
                    host.updateCloseButton();
                    host.checkDeliveryNote.setVisibility(host.deliveryComplete ? View.VISIBLE : View.GONE);
                    dialog.dismiss();
                    // isExisting was set in onCreate. It chooses between inserting and updating,
                    // so one stored row per hsId is kept.
                    if (!dialog.isExisting) {
                        dialog.database.suratJalanDao().insert(dialog.suratJalan);
                    } else {
                        dialog.database.suratJalanDao().update(dialog.suratJalan);
                    }
                }
            }
        } else {
            JwtUtils.showReloginDialog(dialog.getContext());
        }
    }

    @Override
    public void onFailure(Call<ChangeStatusResponse> call, Throwable t) {
        Toast.makeText(dialog.getContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
