package app.listeners;

import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.model.DetailTest3;
import com.elvarix.prodiahomeservicev2.model.DetailTestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Handles a test detail reply for SearchTestActivity the same way as SearchTestDetailCallback. The
 * progress dialog closes first. Details from getResponse4 are appended to panelDetails unless the
 * list is empty or its first entry is flagged with "-". HTTP errors and network failures show a
 * connection toast.
 */
public class SearchTestDetailRetryCallback implements Callback<DetailTestResponse> {

    public final SearchTestActivity activity;

    @Override
    public void onResponse(Call<DetailTestResponse> call, Response<DetailTestResponse> response) {
        // Dismissed before the response is examined, so the dialog also closes when the body is
        // null.
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            DetailTestResponse body = response.body();
            if (body != null) {
                ArrayList<DetailTest3> response4 = body.getResponse4();
                // addAll appends, so repeated replies add up in panelDetails.
                if (!response4.isEmpty() && !response4.get(0).getEMPTY().equals("-")) {
                    activity.panelDetails.addAll(response4);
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

    public SearchTestDetailRetryCallback(SearchTestActivity activity) {
        this.activity = activity;
    }
}
