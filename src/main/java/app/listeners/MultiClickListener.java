/*
 * Bundles five click actions behind one listener, picked by a kind code that each constructor sets
 * together with its target. The actions are: run the patient search, open the address search for a
 * result, hide a test condition's note row, open a bounded date picker for the upcoming orders'
 * end date, and dismiss the account menu's logout dialog. onClick casts target according to kind,
 * so code and target type must stay paired. The AccountMenu branch is the default and is built
 * with kind 4.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.elvarix.prodiahomeservicev2.CariAlamatActivity;
import com.elvarix.prodiahomeservicev2.CariPasienActivity;
import com.elvarix.prodiahomeservicev2.RescheduleActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import account.AccountMenu;
import app.adapters.TestConditionAdapter;
import app.network.ApiClient;
import app.order.ui.UpcomingToDateListener;
import app.order.ui.UpcomingOrderFragment;
import app.util.DateParts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * 0 is the patient search, 1 the reschedule address search, 2 the condition note, 3 the
     * upcoming orders date and 4 the logout dismissal. The constructors are not declared in this
     * code order.
     */
    public final int kind;

    public final Object target;

    public MultiClickListener(CariPasienActivity cariPasienActivity) {
        this.kind = 0;
        this.target = cariPasienActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the kind 3 branch assigns date.
        Date date = null;
        switch (this.kind) {
            case 0:
                CariPasienActivity cariPasienActivity = (CariPasienActivity) this.target;
                cariPasienActivity.researchCard.setVisibility(View.VISIBLE);
                cariPasienActivity.searchCard.setVisibility(View.GONE);
                cariPasienActivity.patientRecyclerView.setVisibility(View.VISIBLE);
                // Each search input is paired with its own result label: name, birth date, then
                // id.
                cariPasienActivity.setTextOrHide(cariPasienActivity.searchEditText, cariPasienActivity.resultNameTextView);
                cariPasienActivity.setTextOrHide(cariPasienActivity.searchByDobEditText, cariPasienActivity.resultDobTextView);
                cariPasienActivity.setTextOrHide(cariPasienActivity.searchByIdEditText, cariPasienActivity.resultIdTextView);

                // P1 to P3 carry the name, birth date and id queries in that order. dobQuery is
                // the text PatientDateListener stores. The apiRequest object is reused, while
                // requestBody is replaced by a new one on every search.
                cariPasienActivity.apiRequest.setP1(cariPasienActivity.nameQuery);
                cariPasienActivity.apiRequest.setP2(cariPasienActivity.dobQuery);
                cariPasienActivity.apiRequest.setP3(cariPasienActivity.idQuery);

                ApiRequest apiRequest = cariPasienActivity.apiRequest;
                cariPasienActivity.requestBody = new RequestBody();

                Param1 param1 = new Param1();
                param1.setType("01");
                param1.setAppId("YOUR_APP_ID");
                param1.setParamIn("3");
                param1.setParamOut("2");

                param1.setAction("get_patient_by_name_dob_id");

                ArrayList<ApiRequest> apiRequests = new ArrayList<>();
                apiRequests.add(apiRequest);

                cariPasienActivity.requestBody.setParam1(param1);
                cariPasienActivity.requestBody.setParam2(apiRequests);
                // The progress bar is shown before the call is queued, and PatientSearchCallback
                // handles the reply.
                cariPasienActivity.progressBar.setVisibility(View.VISIBLE);

                ApiClient.buildLegacyApi(cariPasienActivity).searchPatient(cariPasienActivity.requestBody).enqueue(new PatientSearchCallback(cariPasienActivity));
                return;
            case 1:
                RescheduleActivity activity = (RescheduleActivity) this.target;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity.getApplicationContext(), CariAlamatActivity.class);
                intent.putExtra("request_code", 101);
                // launch is called with null options and starts CariAlamatActivity through the
                // activity's result launcher. The result comes back to the callback registered
                // with that launcher.
                activity.addressSearchLauncher.launch(intent, null);
                return;
            case 2:
                ((TestConditionAdapter.ConditionViewHolder) this.target).noteLayout.setVisibility(View.GONE);
                return;
            case 3:
                UpcomingOrderFragment upcomingOrderFragment = (UpcomingOrderFragment) this.target;
                Objects.requireNonNull(upcomingOrderFragment);
                try {
                    date = upcomingOrderFragment.dateFormat.parse(upcomingOrderFragment.toDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // DatePickerDialog takes a zero-based month, hence month - 1 below. A getMonth
                // value of 3, for example, opens the dialog on index 2, which is March.
                int day = DateParts.getDay(date);
                int month = DateParts.getMonth(date);
                int year = DateParts.getYear(date);
                Locale locale = new Locale("in", "ID");
                // The date listener gets its own dd-MM-yyyy format with the Indonesian locale.
                // This is separate from the fragment's dateFormat used for parsing above.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", locale);
                upcomingOrderFragment.datePickerDialog = new DatePickerDialog(upcomingOrderFragment.getContext(), new UpcomingToDateListener(upcomingOrderFragment, simpleDateFormat), year, month - 1, day);
                upcomingOrderFragment.datePickerDialog.setTitle("Pilih Tanggal");
                // The picker is limited to the fragment's stored minDate and maxDate. A new dialog
                // is built and stored on every click.
                upcomingOrderFragment.datePickerDialog.getDatePicker().setMinDate(upcomingOrderFragment.minDate);
                upcomingOrderFragment.datePickerDialog.getDatePicker().setMaxDate(upcomingOrderFragment.maxDate);
                upcomingOrderFragment.datePickerDialog.show();
                return;
            default:
                ((AccountMenu) this.target).logoutDialog.dismiss();
                return;
        }
    }

    public MultiClickListener(RescheduleActivity rescheduleActivity) {
        this.kind = 1;
        this.target = rescheduleActivity;
    }

    public MultiClickListener(TestConditionAdapter.ConditionViewHolder conditionViewHolder) {
        this.kind = 2;
        this.target = conditionViewHolder;
    }

    public MultiClickListener(AccountMenu accountMenu) {
        this.kind = 4;
        this.target = accountMenu;
    }

    public MultiClickListener(UpcomingOrderFragment upcomingOrderFragment) {
        this.kind = 3;
        this.target = upcomingOrderFragment;
    }
}
