package app.dialog;

import af.b_2;
import af.d_2;
import af.z_2;

import appsupport.JwtUtils;

import android.view.View;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.model.ChangeStatusResponse;

/**
 * Callback for the surat jalan update request. Method a handles a reply from the server and method
 * b handles a call that produced no reply.
 */
public class SuratJalanUpdateCallback implements d_2<ChangeStatusResponse> {
    public final SuratJalanDialog dialog;

    public SuratJalanUpdateCallback(SuratJalanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(b_2<ChangeStatusResponse> call, z_2<ChangeStatusResponse> response) {
        // When response.a() is false, the relogin dialog is shown and nothing is saved locally.
        if (response.a()) {
            if (response.b != null) {
                Toast.makeText(dialog.getContext(), response.b.getResponse1().get(0).getMessage(), Toast.LENGTH_LONG).show();
                // The toast above shows whatever the status is. Only a "SUCCESS" status marks the
                // host complete and stores the record. Entry 0 of getResponse1() must exist.
                if (response.b.getResponse1().get(0).getCekStatus().equals("SUCCESS")) {
                    // The listener passed to the dialog must be an OrderDetailHost, or this cast
                    // throws.
                    OrderDetailHost host = (OrderDetailHost) dialog.listener;
                    host.suratJalanComplete = Boolean.TRUE;
                    host.updateProgress();
                    host.suratJalanCheck.setVisibility(host.suratJalanComplete ? View.VISIBLE : View.GONE);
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
    public void b(b_2<ChangeStatusResponse> call, Throwable t) {
        Toast.makeText(dialog.getContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
