/*
 * Shows the activity_logbook layout and nothing else; it sets up no state or listeners.
 */
package com.elvarix.prodiahomeservicev2.logbook;

import android.os.Bundle;

import com.elvarix.prodiahomeservicev2.R;

import androidx.appcompat.app.AppCompatActivity;

public final class LogbookActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logbook);
	}
}
