/*
 * Handles the contract list reply for the schedule screen. A failed HTTP call or a missing body
 * asks the user to log in again, and a server ERROR row is shown as a toast. Otherwise the
 * contracts are copied into the activity and shown in the spinner. It writes activity.contracts,
 * contractNames and contractIds directly, so each successful reply replaces all three.
 */
package calendar;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.ContractResponse;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import appsupport.JwtUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the contract spinner. contractNames and contractIds are filled at the same index, since
 * the Load Test button reads the id at the spinner's position.
 */
public class ContractLoadCallback implements Callback<ContractResponse> {
    public final CreateScheduleActivity activity;

    public ContractLoadCallback(CreateScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ContractResponse> call, Response<ContractResponse> response) {
        if (!response.isSuccessful() || response.body() == null) {
            JwtUtils.showReloginDialog(activity);
            return;
        }
        ContractResponse body = response.body();
        // Only the first status row is checked. An empty status list counts as success and falls
        // through to the contracts.
        if (!body.getResponse1().isEmpty() && body.getResponse1().get(0).getCekStatus().equals("ERROR")) {
            Toast.makeText(activity.getApplicationContext(), body.getResponse1().get(0).getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.contracts = body.getContracts();
        // Both arrays are sized from the list and filled at the same index. For example, contracts
        // A and B give names [A, B] and ids [idA, idB], so spinner position 1 reads idB. An empty
        // list gives an empty spinner.
        activity.contractNames = new String[activity.contracts.size()];
        activity.contractIds = new String[activity.contracts.size()];
        for (int i = 0; i < activity.contracts.size(); i++) {
            activity.contractNames[i] = activity.contracts.get(i).getName();
            activity.contractIds[i] = activity.contracts.get(i).getContractID();
        }
        // The adapter shows contractNames, so the selected position is also the index into
        // contractIds.
        activity.contractSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.dropdown_item, activity.contractNames));
    }

    @Override
    public void onFailure(Call<ContractResponse> call, Throwable t) {
        // A network failure only shows a toast; the earlier contracts, arrays and spinner stay as
        // they were.
        Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
