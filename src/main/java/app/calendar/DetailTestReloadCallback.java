/*
 * Handles the follow-up detail requests sent by DetailTestLoadCallback for compared tests. On a
 * response it dismisses the loading dialog and appends the response4 rows to the activity's
 * extraItems. Nothing on screen is redrawn. A failure closes the dialog and shows a toast.
 */
package app.calendar;

import com.elvarix.prodiahomeservicev2.schedules.DetailTestActivity;

public final class DetailTestReloadCallback implements retrofit2.Callback<com.elvarix.prodiahomeservicev2.model.DetailTestResponse> {
    public final DetailTestActivity activity;

    public DetailTestReloadCallback(DetailTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<com.elvarix.prodiahomeservicev2.model.DetailTestResponse> call, retrofit2.Response<com.elvarix.prodiahomeservicev2.model.DetailTestResponse> response) {
        DetailTestActivity activity = this.activity;
        activity.loadingDialog.dismiss();
        activity.getBinding();
        java.util.ArrayList<com.elvarix.prodiahomeservicev2.model.DetailTest3> dataList = response.body() == null ? null : response.body().getResponse4();

        // The same rule as the first load applies: a null or empty list, or a first row whose
        // EMPTY is "-", adds nothing. Rows from several responses accumulate, because nothing
        // clears extraItems.
        if (!(dataList == null || dataList.isEmpty()) && !dataList.get(0).getEMPTY().equals("-")) {
            activity.extraItems.addAll(dataList);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.elvarix.prodiahomeservicev2.model.DetailTestResponse> call, java.lang.Throwable t) {
        this.activity.loadingDialog.dismiss();
        android.widget.Toast.makeText(this.activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", android.widget.Toast.LENGTH_SHORT).show();
    }
}
