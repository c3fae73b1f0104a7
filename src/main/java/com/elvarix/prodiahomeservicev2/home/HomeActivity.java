/*
 * Hosts the logged-in home screen, where a bottom navigation bar swaps one of four fragments into
 * a container. Each fragment gets the session's "NikEmailUser", "OutletId" and "NameMitra" values
 * as arguments. onCreate reads those values before selecting the first tab, because selecting a
 * tab calls onNavigationItemSelected, which copies them into the fragment's arguments. onCreate
 * also prepares a settings bottom sheet for location mode, requests the current FCM token and
 * stores the activity in the static instance field. Pressing back asks the user to confirm logout
 * instead of leaving.
 */
package com.elvarix.prodiahomeservicev2.home;

import app.adapters.ListItemClickListener;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import callbacks.TokenCallbackAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elvarix.prodiahomeservicev2.R;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.MessageDialog;

import documents.DocumentHelper;

import error.ErrorDialogHelper;

import app.listeners.DismissDialogListener;

import app.order.ui.LocationModeListener;

import session.SessionManager;

import com.google.android.gms.tasks.Task;

import token.TokenHandler;

import java.util.HashMap;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.calendar.ScheduleCalendarFragment;
import app.listeners.OrderHistoryFragment;
import app.order.ui.OrderTabsFragment;
import app.profile.ProfileFragment;

public class HomeActivity extends AppCompatActivity implements NavigationBarView.OnItemSelectedListener {

	public static HomeActivity instance;
	public BottomNavigationView bottomNavigation;
	public BottomSheetDialog bottomSheetDialog;
	public View settingView;
	public TextView txtLongitude, txtLatitude;
	public String mitraName, nikEmail, outletId;
	public ErrorDialogHelper reloginDialog;
	public TextView headerTitle;
	/**
	 * "No" dismisses the dialog through DismissDialogListener, while "Yes" hands the dialog to
	 * ListItemClickListener.
	 */
	private void logout() {
		MessageDialog dialog = new MessageDialog(this);
		dialog.setTitleMessage("Anda yakin ingin keluar dari aplikasi ini?");
		dialog.setOnCancelButtonListener("No", new DismissDialogListener(dialog, 1));
		dialog.setOnConfirmButtonListener("Yes", new ListItemClickListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the activity here; it only shows the logout confirmation.
		logout();
	}

	@SuppressLint("WrongThread")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		reloginDialog = new ErrorDialogHelper(this);

		bottomNavigation = findViewById(R.id.bottomNavigationView);
		headerTitle = findViewById(R.id.header_title);

		bottomNavigation.setOnItemSelectedListener(this);

		SessionManager sessionManager = new SessionManager(getApplicationContext());
		HashMap<String, String> userData = sessionManager.getUserDetails();
		nikEmail = userData.get("NikEmailUser");
		outletId = userData.get("OutletId");
		mitraName = userData.get("NameMitra");

		// When opened from a notification with isNotif true, the history tab is selected first.
		// Because setSelectedItemId fires the listener, headerTitle and the session fields must
		// already be set.
		if (getIntent().hasExtra("isNotif") && getIntent().getBooleanExtra("isNotif", true)) {
			bottomNavigation.setSelectedItemId(R.id.history);
		} else {
			bottomNavigation.setSelectedItemId(R.id.home);
		}
		DocumentHelper.INSTANCE.init(this);

		// commit() writes the flag synchronously, so "isChatPage" is already false when any later
		// code reads it.
		SharedPreferences.Editor editor = getSharedPreferences("general_preference", MODE_PRIVATE).edit();
		editor.putBoolean("isChatPage", false);
		editor.commit();

		bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
		settingView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_setting,
				findViewById(R.id.bottomSheetSettingContainer));

		txtLongitude = settingView.findViewById(R.id.txt_longi);
		txtLatitude = settingView.findViewById(R.id.txt_lati);

		RadioGroup radioGroupLocation = settingView.findViewById(R.id.button_set_gps);
		radioGroupLocation.setOnCheckedChangeListener(new LocationModeListener(this, radioGroupLocation));

		bottomSheetDialog.setContentView(settingView);
		findViewById(R.id.btn_setting).setOnClickListener(v -> bottomSheetDialog.show());

		TokenHandler tokenHandler = new TokenHandler(this);
		FirebaseMessaging firebaseMessaging;
		// The class lock guards only the getInstance call; the token arrives asynchronously in
		// TokenCallbackAdapter, which passes it to TokenHandler.
		synchronized (FirebaseMessaging.class) {
			firebaseMessaging = FirebaseMessaging.getInstance();
		}
		Task<String> tokenTask = firebaseMessaging.getToken();
		tokenTask.addOnCompleteListener(new TokenCallbackAdapter(tokenHandler));
		// instance is published last, after the views and dialogs are ready.
		instance = this;
	}

	/**
	 * Shows the tab's fragment with the officer and outlet of the session as its arguments.
	 */
	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		Bundle args = new Bundle();
		args.putString("nik", nikEmail);
		args.putString("outletId", outletId);
		args.putString("name", mitraName);
		Fragment fragment;
		int id = item.getItemId();
		if (id == R.id.history) {
			fragment = new OrderHistoryFragment();
		} else if (id == R.id.schedule) {
			fragment = new ScheduleCalendarFragment();
		} else if (id == R.id.profile) {
			fragment = new ProfileFragment();
		} else {
			// Any id other than history, schedule and profile, including home, gets
			// OrderTabsFragment.
			fragment = new OrderTabsFragment();
		}
		fragment.setArguments(args);
		headerTitle.setText(item.getTitle());
		// replace drops the previous tab's fragment and adds nothing to the back stack; returning
		// true marks the tapped item as selected.
		getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the relogin dialog's window from outliving the activity.
		if (reloginDialog != null) reloginDialog.dismiss();
	}
}
