/*
 * Switches location tracking on or off from a settings radio group in the home activity, using the
 * position of the checked button to pick the action. Index 0 starts updates through the location
 * helper, and index 1 stops broadcast-based fused location updates aimed at the location service.
 * Any other index does nothing.
 */
package app.order.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.util.MyLocationService;
import location.LocationHelper;

public final class LocationModeListener implements RadioGroup.OnCheckedChangeListener {

  public final HomeActivity activity;
  public final RadioGroup radioGroup;

  @Override final public void onCheckedChanged(RadioGroup g, int checkedId) {
    HomeActivity homeActivity = activity;
    RadioGroup radioGroup = this.radioGroup;

    View radioButton = radioGroup.findViewById(checkedId);
    // The group field is searched, not the callback's group argument. If the checked view is not a
    // direct child, indexOfChild gives -1 and no case runs.
    int idx = radioGroup.indexOfChild(radioButton);
    RadioButton radio = ((RadioButton) homeActivity.settingView.findViewById(checkedId));

    switch (idx) {
      case 0: {
        LocationHelper.Companion.startLocationUpdates(homeActivity);
        break;
      }
      case 1: {
        FusedLocationProviderClient locationClient =
            LocationServices.getFusedLocationProviderClient(homeActivity);
        Intent intent = new Intent(homeActivity, MyLocationService.class);
        intent.setAction("com.elvarix.homeservice.UPDATE_LOCATION");
        intent.setExtrasClassLoader(LocationResult.class.getClassLoader());
        // Removal matches PendingIntents by request code and intent. This one must therefore use
        // the same code 0, action and target class as the one the updates were requested with. API
        // 31 and later require an explicit mutability flag.
        PendingIntent broadcast;
        if (Build.VERSION.SDK_INT >= 31) {
          broadcast = PendingIntent.getBroadcast(homeActivity, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
          broadcast = PendingIntent.getBroadcast(homeActivity, 0, intent,
              PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Location client call bound to the service's broadcast intent
        locationClient.removeLocationUpdates(broadcast);
        break;
      }
    }
  }

  public LocationModeListener(HomeActivity activity, RadioGroup radioGroup) {
    this.activity = activity;
    this.radioGroup = radioGroup;
  }
}
