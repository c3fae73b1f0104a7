/*
 * Handles the submit button of the schedule form: it drops clicks that come within minIntervalMs
 * of the last accepted one, copies the form inputs into fields of the owning
 * CreateScheduleActivity, checks the required fields in a fixed order, and then sends the
 * schedule. Existing patients on a non-child form get a create_schedule request built here and
 * queued through ApiClient, with CreateScheduleCallback handling the reply. Child schedules and
 * new patients go to CreateScheduleActivity.submitNewPatient instead. All state lives on the
 * activity, so the checks read the values that the copy step has just written.
 */
package appsupport;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import factory.ParamFactory;

import app.calendar.CreateScheduleCallback;
import app.listeners.ApiRequestLists;
import app.network.ApiClient;

import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import java.util.ArrayList;

/**
 * onClick does all the work and casts this to CreateScheduleActivity.SubmitClickListener, so any
 * other subclass would fail there with ClassCastException.
 */
public abstract class DebouncedClickListener implements View.OnClickListener{
    /**
     * Holds the time of the last accepted click in elapsedRealtime milliseconds. Starting at 0
     * lets the first click through once the device has been up longer than minIntervalMs.
     */
    public long lastClickTime = 0;
    public int minIntervalMs = 2 * 1000; // 2 sec


    @Override
    public void onClick(View v) {
        // For example, if a click is accepted at 10,000 ms, a click at 11,500 ms gives 1,500 <
        // 2,000 and is dropped, while one at 12,100 ms passes. Dropped clicks never move the
        // window.
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMs) {
            return; // Ignore click
        }
        // The time is stamped before the checks run, so a click that fails them still blocks any
        // resubmission for the next interval.
        lastClickTime = SystemClock.elapsedRealtime();

        // The only subclass is the schedule form's submit listener
        CreateScheduleActivity.SubmitClickListener listener = (CreateScheduleActivity.SubmitClickListener) this;
        if (listener.activity.isChild) {
            CreateScheduleActivity activity = listener.activity;
            activity.serviceTime = activity.hourId;
        }

        // Read the form inputs into the activity
        CreateScheduleActivity activity = listener.activity;
        activity.serviceDate = activity.dateInput.getText().toString();
        // serviceDay is derived before the checks, so it is "" whenever the date text does not
        // parse.
        activity.serviceDay = dayName(activity.serviceDate);
        if (activity.isChild) {
            activity.serviceTime = activity.hourId;
        } else {
            // Non-child forms take the hour id from hourIds1 at the first spinner's position, so a
            // non-negative selection must also be below that array's length.
            String[] timeOptions = activity.hourIds1;
            // An empty option array, or no hour chosen yet (selection -1), leaves serviceTime as it
            // was, and the check below asks for the hour.
            if (timeOptions.length != 0 && activity.hourSpinner1.getSelection() >= 0) {
                activity.serviceTime = timeOptions[activity.hourSpinner1.getSelection()];
            }
        }
        // The second hour is read only when hasSecondTime is set. Otherwise secondTime keeps its
        // earlier value, and the request below is still given it.
        if (activity.hasSecondTime) {
            String[] secondTimeOptions = activity.hourIds2;
            if (secondTimeOptions.length != 0 && activity.hourSpinner2.getSelection() >= 0) {
                activity.secondTime = secondTimeOptions[activity.hourSpinner2.getSelection()];
            }
        }
        activity.address = activity.addressInput.getText().toString();
        activity.addressNote = activity.addressDetailInput.getText().toString();
        activity.remarks = activity.noteInput.getText().toString();
        activity.phone = activity.phoneInput.getText().toString();
        activity.mobile = activity.hpInput.getText().toString();
        // scheduleId is reset on every click. Non-child schedules are sent with an empty id, while
        // child schedules reuse orderId, which the submit check below requires to be non-empty.
        activity.scheduleId = "";
        if (activity.isChild) {
            activity.scheduleId = activity.orderId;
        }

        // Validate the required fields, focusing the first empty one
        CreateScheduleActivity form = listener.activity;
        String serviceDate = form.serviceDate;
        String serviceTime = form.serviceTime;
        String phone = form.phone;
        String mobile = form.mobile;
        String address = form.address;
        Boolean hasSecondTime = form.hasSecondTime;
        String secondTime = form.secondTime;
        // The checks run in this order: date, hour, second hour (only when hasSecondTime), phone,
        // mobile, address. The nested else branches stop at the first empty value, so each click
        // gives at most one toast.
        Boolean valid;
        validation: {
            Context applicationContext;
            String message;
            if (TextUtils.isEmpty(serviceDate)) {
                form.dateInput.requestFocus();
                applicationContext = form.getApplicationContext();
                message = "Pilih tanggal layanan terlebih dahulu";
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
                valid = Boolean.FALSE;
            } else {
                valid = Boolean.TRUE;
                form.formValid = valid;
                if (TextUtils.isEmpty(serviceTime)) {
                    form.hourSpinner1.requestFocus();
                    applicationContext = form.getApplicationContext();
                    message = "Pilih jam layanan terlebih dahulu";
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
                    valid = Boolean.FALSE;
                } else {
                    form.formValid = valid;
                    if (hasSecondTime) {
                        if (TextUtils.isEmpty(secondTime)) {
                            form.hourSpinner2.requestFocus();
                            applicationContext = form.getApplicationContext();
                            message = "Pilih jam kedua terlebih dahulu";
                            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
                            valid = Boolean.FALSE;
                            // This labelled break is what skips the phone, mobile and address
                            // checks, because they sit outside this if and would otherwise still
                            // run after a missing second hour.
                            break validation;
                        }
                        form.formValid = valid;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        form.phoneInput.requestFocus();
                        applicationContext = form.getApplicationContext();
                        message = "Isi No Telepon terlebih dahulu";
                        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
                        valid = Boolean.FALSE;
                    } else {
                        form.formValid = valid;
                        if (TextUtils.isEmpty(mobile)) {
                            form.hpInput.requestFocus();
                            applicationContext = form.getApplicationContext();
                            message = "Isi No HP terlebih dahulu";
                            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
                            valid = Boolean.FALSE;
                        } else {
                            form.formValid = valid;
                            if (TextUtils.isEmpty(address)) {
                                form.addressInput.requestFocus();
                                applicationContext = form.getApplicationContext();
                                message = "Isi alamat terlebih dahulu";
                                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
                                valid = Boolean.FALSE;
                            }
                        }
                    }
                }
            }
        }
        // This overwrites the TRUE values written on the way through, so formValid holds the
        // result of the whole chain.
        form.formValid = valid;

        // Sending also needs patientValid and testsValid, which this listener reads but never
        // sets. A child schedule additionally needs the non-empty scheduleId taken from orderId.
        if (listener.activity.isChild) {
            if (listener.activity.scheduleId.isEmpty() || !listener.activity.patientValid
                    || !listener.activity.testsValid || !listener.activity.formValid) {
                return;
            }
        } else {
            if (!listener.activity.patientValid || !listener.activity.testsValid || !listener.activity.formValid) {
                return;
            }
            // Only an existing patient on a non-child form is sent from here. Every other case
            // that passes the checks falls through to submitNewPatient.
            if (!listener.activity.isNewPatient) {
                // Send the schedule directly
                CreateScheduleActivity target = listener.activity;
                ApiRequest request = CreateScheduleActivity.buildTestRequest(target, target.patientId, target.patientName,
                        target.selectedContractId, target.doctorName, target.serviceDate, target.serviceDay, target.serviceTime,
                        target.secondTime, target.address, target.addressLat, target.addressLong, target.addressNote,
                        target.scheduleId, target.remarks, target.phone, target.mobile);
                // A new RequestBody is stored on the activity on each submit. It holds the Param1
                // from ParamFactory and the request wrapped in a one-element list.
                target.requestBody = new RequestBody();
                Param1 param = ParamFactory.create("01", "YOUR_APP_ID", "16", "2", "create_schedule");
                ArrayList list = ApiRequestLists.wrapInList(request);
                target.requestBody.setParam1(param);
                target.requestBody.setParam2(list);
                // The return keeps an existing patient's request from also reaching the
                // submitNewPatient path below. The reply is handled by CreateScheduleCallback with
                // the activity.
                ApiClient.buildLegacyApi(target).createSchedule(target.requestBody).enqueue(new CreateScheduleCallback(target));
                return;
            }
        }
        // This point is reached by child schedules and by new patients. The same request is built
        // as above and handed to submitNewPatient together with the patient's name, date of birth,
        // gender, phone, mobile and address.
        CreateScheduleActivity target = listener.activity;
        ApiRequest request = CreateScheduleActivity.buildTestRequest(target, target.patientId, target.patientName,
                target.selectedContractId, target.doctorName, target.serviceDate, target.serviceDay, target.serviceTime,
                target.secondTime, target.address, target.addressLat, target.addressLong, target.addressNote,
                target.scheduleId, target.remarks, target.phone, target.mobile);
        CreateScheduleActivity current = listener.activity;
        CreateScheduleActivity.submitNewPatient(target, request, current.patientName, current.patientDob,
                current.gender, current.phone, current.mobile, current.patientAddress);
    }

    /**
     * Weekday of a dd-MM-yyyy date in Indonesian (e.g. "Senin"), "" when the text is no such date.
     */
    public static String dayName(String date) {
        try {
            // "in" is the language code java.util.Locale uses for Indonesian, and EEEE formats the
            // full weekday name. Parsing with Locale.US keeps the dd-MM-yyyy digits independent of
            // the device locale.
            return new java.text.SimpleDateFormat("EEEE", new java.util.Locale("in", "ID"))
                    .format(new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).parse(date));
        } catch (java.text.ParseException e) {
            return "";
        }
    }
}
