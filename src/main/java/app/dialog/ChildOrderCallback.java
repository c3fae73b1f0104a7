/*
 * Retrofit callback that sets OrderCloseDialog.confirmPending from a child-order lookup. A
 * non-error status with at least one child order sets it true. An "ERROR" status or a null body
 * sets it false, and an empty child list leaves it unchanged. An unsuccessful HTTP response opens
 * the re-login dialog, and a network failure shows a toast.
 */
package app.dialog;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import appsupport.JwtUtils;

import com.elvarix.prodiahomeservicev2.model.ChildOrderResponse;

public class ChildOrderCallback implements Callback<ChildOrderResponse> {
    public final OrderCloseDialog owner;

    public ChildOrderCallback(OrderCloseDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ChildOrderResponse> call, Response<ChildOrderResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // Only the first status entry is read, so the response must carry at least one.
                if (response.body().getResponse1().get(0).getCekStatus().equals("ERROR")) {
                    owner.confirmPending = false;
                } else {
                    if (!response.body().getChildOrders().isEmpty()) {
                        owner.confirmPending = true;
                    }
                }
            } else {
                owner.confirmPending = false;
            }
        } else {
            // Any response outside the 2xx range is handled as a session that needs a fresh login.
            JwtUtils.showReloginDialog(owner.orderActivity);
        }
    }

    @Override
    public void onFailure(Call<ChildOrderResponse> call, Throwable throwable) {
        // The toast uses the application context of the order activity rather than the dialog's
        // context.
        Toast.makeText(owner.orderActivity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
