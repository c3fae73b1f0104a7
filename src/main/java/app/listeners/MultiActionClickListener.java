/*
 * Handles clicks for seven target types with one listener class, using the kind code each
 * constructor stores. onClick casts target back and runs one of seven actions. Two branches open
 * DatePickerDialogs whose listeners, PatientDateListener and DateSetListener, receive the chosen
 * date. The test-condition branch sends one submit request per condition, each answered by
 * ChangeStatusCallback. The others continue splash startup, update a logbook status, start
 * SuratJalanListActivity, or forward to SessionManager.handleClick.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;
import com.elvarix.prodiahomeservicev2.RescheduleActivity;
import com.elvarix.prodiahomeservicev2.SplashActivity;
import com.elvarix.prodiahomeservicev2.TestConditionActivity;
import com.elvarix.prodiahomeservicev2.logbook.fragments.FormLogbookFragment;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.local.TestCondition;
import com.elvarix.prodiahomeservicev2.profil.SuratJalanListActivity;

import app.databinding.FragmentFormLogbookBinding;
import app.dialog.CheckVersionDialog;
import app.network.ApiClient;
import app.profile.ProfileFragment;
import session.SessionManager;
import app.util.DateParts;
import logbook.LogBookViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public void onClick(View it) {
        // Only the reschedule branch sets this. It stays null if the registration date fails to
        // parse, and then the picker gets no upper bound.
        Date maxDate = null;
        switch(kind) {
            case 0: {
                CariPasienActivity activity = (CariPasienActivity) target;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard through the clicked view's window token before the
                // picker opens.
                imm.hideSoftInputFromWindow(it.getWindowToken(), 0);
                try {
                    // On a parse failure, selectedDate keeps whatever it held before, and the
                    // picker opens on that value.
                    activity.selectedDate = activity.dateFormat.parse(activity.formattedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int day = DateParts.getDay(activity.selectedDate);
                int month = DateParts.getMonth(activity.selectedDate);
                int year = DateParts.getYear(activity.selectedDate);
                // DatePickerDialog takes a 0-based month, so a month value of 12 becomes index 11.
                activity.datePickerDialog = new DatePickerDialog(activity, new PatientDateListener(activity), year, month - 1, day);
                activity.datePickerDialog.setTitle("Pilih Tanggal");
                activity.datePickerDialog.show();
            } break;
            case 1: {
                RescheduleActivity activity = (RescheduleActivity) target;
                Objects.requireNonNull(activity);
                // c starts at the current day, which sets the picker's initial date. The same
                // Calendar object goes to DateSetListener, so moving it to the registration date
                // below also changes the instance the listener holds.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                final Locale localeID = new Locale("in", "ID");
                final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", localeID);
                activity.datePicker = new DatePickerDialog(activity, new DateSetListener(activity, c, dateFormat), year, month, day);
                activity.datePicker.setTitle("Select date");
                // dateMillis is the earliest day the reschedule picker allows.
                activity.datePicker.getDatePicker().setMinDate(activity.dateMillis);
                try {
                    Date date = dateFormat.parse(activity.regDate);
                    Objects.requireNonNull(date);
                    c.setTime(date);
                    // The maximum is the registration day plus 29 days. A registration on day 1 of
                    // a month allows picking up to day 30, a 30-day window counting both ends.
                    c.add(Calendar.DAY_OF_MONTH, 29);
                    maxDate = c.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (maxDate != null) {
                    activity.datePicker.getDatePicker().setMaxDate(maxDate.getTime());
                }
                activity.datePicker.show();
            } break;
            case 2: {
                TestConditionActivity activity = (TestConditionActivity) target;
                // Each iteration overwrites questionId and answerId on the activity, refills the
                // activity's single apiRequest and requestBody, and enqueues its own call. N
                // conditions therefore produce N submissions.
                Iterator<TestCondition> iterator = activity.testConditions.iterator();
                while (iterator.hasNext()) {
                    TestCondition condition = iterator.next();
                    activity.questionId = condition.getQuestionId();
                    activity.answerId = condition.getAnswerId();
                    String note = condition.getNote();
                    String hsId = activity.hsId;
                    String outletId = activity.outletId;
                    String questionId = activity.questionId;
                    String answerId = activity.answerId;
                    // A new Param1 with fixed type, action and parameter-count strings is built
                    // for every condition. Only the apiRequest fields differ between iterations.
                    Param1 param1 = new Param1();
                    param1.setType("01");
                    param1.setAppId("YOUR_APP_ID");
                    param1.setParamIn("6");
                    param1.setParamOut("1");
                    param1.setAction("submit_test_conditions");
                    activity.apiRequest.setP1(outletId);
                    activity.apiRequest.setP2(hsId);
                    activity.apiRequest.setP3(questionId);
                    activity.apiRequest.setP4(answerId);
                    activity.apiRequest.setP5(note);
                    activity.apiRequest.setP6("SYSTEM");
                    ArrayList<ApiRequest> apiRequests = new ArrayList<ApiRequest>();
                    apiRequests.add(activity.apiRequest);
                    activity.requestBody.setParam1(param1);
                    activity.requestBody.setParam2(apiRequests);
                    ApiClient.buildLegacyApi(activity).submitTestCondition(activity.requestBody).enqueue(new ChangeStatusCallback(activity));
                }
            } break;
            case 3: {
                // Skips the update: the splash activity's thread starts and startup continues,
                // then the version dialog closes. The dialog's listener must be a SplashActivity.
                CheckVersionDialog dialog = (CheckVersionDialog) target;
                ((SplashActivity) dialog.listener).splashThread.start();
                dialog.dismiss();
            } break;
            case 4: {
                FormLogbookFragment fragment = (FormLogbookFragment) target;
                String status;
                FragmentFormLogbookBinding binding = fragment.binding;
                // Selector index 0 maps to "TRUE" and any other index to "FALSE". The string is
                // sent with the fragment's hsID.
                if (binding.statusSelector.getSelection() == 0) {
                    status = "TRUE";
                } else {
                    status = "FALSE";
                }
                LogBookViewModel viewModel = fragment.viewModel;
                viewModel.updateLogBook(fragment.hsID, status);
            } break;
            case 5: {
                ProfileFragment fragment = (ProfileFragment) target;
                Objects.requireNonNull(fragment);
                // Starts SuratJalanListActivity with the profile's outlet and officer ids under
                // the extra keys OUTLET_ID and OFFICER_ID.
                Intent intent = new Intent(fragment.getContext(), SuratJalanListActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("OUTLET_ID", fragment.outletId);
                intent.putExtra("OFFICER_ID", fragment.officerId);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            } break;
            // Kind 6, set by the SessionManager constructor, is handled by this default branch,
            // which hands the click to handleClick.
            default: {
                ((SessionManager) this.target).handleClick();
            }
        }
    }

    public MultiActionClickListener(ProfileFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public MultiActionClickListener(CariPasienActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public MultiActionClickListener(RescheduleActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public MultiActionClickListener(TestConditionActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public MultiActionClickListener(FormLogbookFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public MultiActionClickListener(SessionManager target) {
        this.kind = 6;
        this.target = target;
    }

    public MultiActionClickListener(CheckVersionDialog target) {
        this.kind = 3;
        this.target = target;
    }
}
