/*
 * Handles a date picked in a date dialog for one of three screens. Each constructor sets a kind
 * code together with the screen, a shared Calendar and a format. Every branch writes the picked
 * day into the calendar and shows it, formatted, in that screen's date field. The reschedule
 * branch then builds an available-hours request for that date and sends it, and OutletHourCallback
 * fills the hour spinners from the reply. The CreateScheduleActivity branch reloads its outlet
 * hours, and the SuratJalanDialog branch only stores the text.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvarix.prodiahomeservicev2.RescheduleActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;
import app.dialog.SuratJalanDialog;
import app.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener{
    /**
     * 0 is RescheduleActivity, 1 is SuratJalanDialog and 2 is CreateScheduleActivity. The
     * constructors are not declared in this code order.
     */
    public final int kind;
    /**
     * The Calendar comes from the caller and is changed in place by each pick, so the caller's
     * calendar holds the last picked day.
     */
    public final Calendar calendar;

    public final Object target;

    public final SimpleDateFormat dateFormat;

    public DateSetListener(RescheduleActivity rescheduleActivity, Calendar calendar, SimpleDateFormat simpleDateFormat) {
        this.kind = 0;
        this.target = rescheduleActivity;
        this.calendar = calendar;
        this.dateFormat = simpleDateFormat;
    }

    public DateSetListener(CreateScheduleActivity createScheduleActivity, Calendar calendar, SimpleDateFormat simpleDateFormat) {
        this.kind = 2;
        this.target = createScheduleActivity;
        this.calendar = calendar;
        this.dateFormat = simpleDateFormat;
    }

    public DateSetListener(SuratJalanDialog suratJalanDialog, Calendar calendar, SimpleDateFormat simpleDateFormat) {
        this.kind = 1;
        this.target = suratJalanDialog;
        this.calendar = calendar;
        this.dateFormat = simpleDateFormat;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                RescheduleActivity rescheduleActivity = (RescheduleActivity) this.target;
                Objects.requireNonNull(rescheduleActivity);
                // DatePicker gives a zero-based month, the same base Calendar.set expects, so it
                // is passed unchanged. Picking 5 March, for example, gives month 2.
                calendar.set(year, month, dayOfMonth);
                rescheduleActivity.dateField.setText(dateFormat.format(calendar.getTime()));
                // The date is read back from the field, so the request carries exactly the
                // formatted text the user sees.
                String date = rescheduleActivity.dateField.getText().toString();
                // selectedDate receives the formatted date text. The submit step later sends it
                // as the date.
                rescheduleActivity.selectedDate = date;
                String nik = rescheduleActivity.userNik;
                String outletId = rescheduleActivity.outletId;
                // P1, P2 and P3 carry userNik, the outlet id and the date. The activity's single
                // apiRequest object is overwritten on every pick.
                rescheduleActivity.apiRequest.setP1(nik);
                rescheduleActivity.apiRequest.setP2(outletId);
                rescheduleActivity.apiRequest.setP3(date);
                ArrayList<ApiRequest> arrayList = new ArrayList<>();
                arrayList.add(rescheduleActivity.apiRequest);
                RequestBody requestBody = rescheduleActivity.requestBody;
                Param1 param1 = new Param1();
                param1.setType("01");
                param1.setAppId("YOUR_APP_ID");
                param1.setParamIn("3");
                param1.setParamOut("2");
                // The action names the available-hours query. The activity's requestBody is
                // reused, and its param1 and param2 are replaced on each pick.
                param1.setAction("hs_officer_available_hours");
                requestBody.setParam1(param1);
                rescheduleActivity.requestBody.setParam2(arrayList);
                // The call runs asynchronously. OutletHourCallback later rebuilds the hour arrays
                // and both hour spinners, so the spinners show the hours from the last reply that
                // arrived.
                ApiClient.buildLegacyApi(rescheduleActivity).fetchOutletHours(rescheduleActivity.requestBody).enqueue(new OutletHourCallback(rescheduleActivity));
                return;
            case 1:
                SuratJalanDialog suratJalanDialog = (SuratJalanDialog) this.target;
                Objects.requireNonNull(suratJalanDialog);
                calendar.set(year, month, dayOfMonth);
                suratJalanDialog.dateInput.setText(dateFormat.format(calendar.getTime()));
                // date1 takes the same formatted text that dateInput now shows.
                suratJalanDialog.date1 = suratJalanDialog.dateInput.getText().toString();
                return;
            default:
                CreateScheduleActivity createScheduleActivity = (CreateScheduleActivity) this.target;
                Objects.requireNonNull(createScheduleActivity);
                calendar.set(year, month, dayOfMonth);
                createScheduleActivity.dateInput.setText(dateFormat.format(calendar.getTime()));
                // The hours on offer depend on the day, so they are asked again for the new date.
                createScheduleActivity.loadOutletHours(createScheduleActivity.userNik, createScheduleActivity.outletId, createScheduleActivity.dateInput.getText().toString());
                return;
        }
    }
}
