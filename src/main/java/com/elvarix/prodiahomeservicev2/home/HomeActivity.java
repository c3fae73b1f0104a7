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

import compat.CompatActivity;

import core.AppInstance;

import app.dialog.MessageDialog;

import documents.DocumentHelper;

import error.ErrorDialogHelper;

import fetch.TokenFetchTask;

import iid.InstanceIdSource;

import app.listeners.DismissDialogListener;

import app.order.ui.LocationModeListener;

import session.SessionManager;

import tasks.PendingTask;
import tasks.PendingTaskSource;

import token.TokenHandler;

import java.util.HashMap;

/**
 * Main screen with bottom navigation. It publishes itself through the static instance once setup
 * is done.
 */
public class HomeActivity extends CompatActivity implements NavigationBarView.OnItemSelectedListener {

	public static HomeActivity instance;
	public BottomNavigationView bottomNavigation;
	public BottomSheetDialog bottomSheetDialog;
	public View settingView;
	public TextView txtLongitude, txtLatitude;
	public String mitraName, nikEmail, outletId;
	public ErrorDialogHelper locationHelper;
	public TextView headerTitle;
	/**
	 * Asks for confirmation before leaving. "No" only dismisses the dialog.
	 */
	private void logout() {
		MessageDialog dialog = new MessageDialog(this);
		dialog.setTitleMessage("Anda yakin ingin keluar dari aplikasi ini?");
		dialog.setOnCancelButtonListener("No", new DismissDialogListener(dialog, 1));
		dialog.setOnConfirmButtonListener("Yes", new ListItemClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * Back never leaves directly and always goes through the logout confirmation.
	 */
	@Override
	public void onBackPressed() {
		logout();
	}

	@SuppressLint("WrongThread")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		locationHelper = new ErrorDialogHelper(this);

		bottomNavigation = findViewById(R.id.bottomNavigationView);
		headerTitle = findViewById(R.id.header_title);

		bottomNavigation.setOnItemSelectedListener(this);

		SessionManager sessionManager = new SessionManager(getApplicationContext());
		HashMap<String, String> userData = sessionManager.getSessionDetails();
		nikEmail = userData.get("NikEmailUser");
		outletId = userData.get("OutletId");
		mitraName = userData.get("NameMitra");

		// The history tab is chosen only when isNotif is present and true. The default of true is
		// never used, because hasExtra is checked first.
		if (getIntent().hasExtra("isNotif") && getIntent().getBooleanExtra("isNotif", true)) {
			bottomNavigation.setSelectedItemId(R.id.history);
		} else {
			bottomNavigation.setSelectedItemId(R.id.home);
		}
		DocumentHelper.INSTANCE.init(this);

		// Clears the chat-page flag on entry. commit writes it synchronously before setup
		// continues.
		SharedPreferences.Editor prefChecker = getSharedPreferences("general_preference", 0).edit();
		prefChecker.putBoolean("isChatPage", false);
		prefChecker.commit();

		bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
		settingView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_setting,
				findViewById(R.id.bottomSheetSettingContainer));

		txtLongitude = settingView.findViewById(R.id.txt_longi);
		txtLatitude = settingView.findViewById(R.id.txt_lati);

		RadioGroup radioGroupLocation = settingView.findViewById(R.id.button_set_gps);
		radioGroupLocation.setOnCheckedChangeListener(new LocationModeListener(this, radioGroupLocation));

		bottomSheetDialog.setContentView(settingView);

		TokenHandler tokenId = new TokenHandler(this);
		FirebaseMessaging firebaseMessaging;
		// The instance lookup is made under the class lock.
		synchronized (FirebaseMessaging.class) {
			firebaseMessaging = FirebaseMessaging.getInstance(AppInstance.getDefault());
		}
		// Use the instance id provider when present, otherwise fetch the token on the messaging executor
		InstanceIdSource instanceIdSource = firebaseMessaging.b;
		PendingTask tokenTask;
		if (instanceIdSource != null) {
			tokenTask = instanceIdSource.getTokenTask();
		} else {
			PendingTaskSource tokenSource = new PendingTaskSource<>();
			firebaseMessaging.h.execute(new TokenFetchTask(firebaseMessaging, tokenSource));
			tokenTask = tokenSource.task;
		}
		// The token arrives asynchronously and is passed to TokenHandler through this listener.
		tokenTask.addListener(new TokenCallbackAdapter(tokenId));
		// Assigned last, so instance is visible only after the views and dialogs exist.
		instance = this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationHelper != null) locationHelper.dismiss();
	}
}
