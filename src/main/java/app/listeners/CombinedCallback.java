/*
 * Serves as three different callbacks, and each constructor only stores the target. It is a
 * location success listener for the address search screen, a LiveData observer for the logbook
 * form, and an activity result callback for the schedule calendar. Each callback method casts
 * target to the type it expects. An instance must therefore be registered only for the callback
 * that matches how it was built. For example, one built from the logbook form and used as an
 * activity result callback would fail its cast.
 */
package app.listeners;

import android.app.Activity;
import android.location.Location;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.elvarix.prodiahomeservicev2.CariAlamatActivity;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.logbook.fragments.FormLogbookFragment;
import com.elvarix.prodiahomeservicev2.model.LogBook;
import app.calendar.ScheduleCalendarFragment;

import java.util.Objects;

public final class CombinedCallback implements OnSuccessListener, Observer, ActivityResultCallback {
    /**
     * No kind code is kept: the callback that is invoked decides which type target is cast to.
     */
    public final Object target;

    public CombinedCallback(CariAlamatActivity cariAlamatActivity) {
        this.target = cariAlamatActivity;
    }

    public CombinedCallback(FormLogbookFragment formLogbookFragment) {
        this.target = formLogbookFragment;
    }

    public CombinedCallback(ScheduleCalendarFragment scheduleCalendarFragment) {
        this.target = scheduleCalendarFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ScheduleCalendarFragment scheduleCalendarFragment = (ScheduleCalendarFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Objects.requireNonNull(scheduleCalendarFragment);
        // Orders and schedules reload only when the result is OK and the returned intent
        // carries request_code 101.
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData().getIntExtra("request_code", 0) == 101) {
            // The request date is the calendar's current day formatted with the fragment's
            // dateFormat. Orders are therefore reloaded for the day already shown, along with the
            // schedules for the same nik and outlet.
            scheduleCalendarFragment.loadOrders(scheduleCalendarFragment.buildRequest(scheduleCalendarFragment.dateFormat.format(scheduleCalendarFragment.calendar.getTime()), scheduleCalendarFragment.nik, scheduleCalendarFragment.outletId));
            scheduleCalendarFragment.loadSchedules(scheduleCalendarFragment.nik, scheduleCalendarFragment.outletId);
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        FormLogbookFragment formLogbookFragment = (FormLogbookFragment) this.target;
        LogBook logBook = (LogBook) obj;
        // The observed LogBook is stored on the fragment before binding, because
        // bindLogBookToViews takes no argument.
        formLogbookFragment.logBook = logBook;
        formLogbookFragment.bindLogBookToViews();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        CariAlamatActivity cariAlamatActivity = (CariAlamatActivity) this.target;
        // The location is saved first. getMapAsync later calls the activity back when the map is
        // ready, and at that point currentLocation is already set.
        cariAlamatActivity.currentLocation = (Location) obj;
        ((SupportMapFragment) cariAlamatActivity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(cariAlamatActivity);
    }
}
