/*
 * Retrofit callback for a test detail request from SearchTestActivity. It dismisses the activity's
 * progress dialog on every outcome and appends the returned details to panelDetails when there are
 * any. It shows a connection toast on an HTTP error or a transport failure.
 */
package app.listeners;

import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.model.DetailTest3;
import com.elvarix.prodiahomeservicev2.model.DetailTestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class SearchTestDetailCallback implements Callback<DetailTestResponse> {
    public final SearchTestActivity activity;

    @Override
    public void onResponse(Call<DetailTestResponse> call, Response<DetailTestResponse> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            DetailTestResponse body = response.body();
            if (body != null) {
                ArrayList<DetailTest3> response3 = body.getResponse4();
                // Nothing is added for an empty list, or when the first element's EMPTY field is
                // "-". addAll appends, so earlier entries in panelDetails remain.
                if (!response3.isEmpty() && !response3.get(0).getEMPTY().equals("-")) {
                    activity.panelDetails.addAll(response3);
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<DetailTestResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }

    public SearchTestDetailCallback(SearchTestActivity activity) {
        this.activity = activity;
    }
}
