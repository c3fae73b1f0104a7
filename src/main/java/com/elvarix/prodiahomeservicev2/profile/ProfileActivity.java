/*
 * Shows the signed-in user's profile from stored session data. Four values from SessionManager's
 * user map fill three text views and set the image URL for a profile picture loaded with Glide.
 * The back button gets a listener built with this activity.
 */
package com.elvarix.prodiahomeservicev2.profile;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.elvarix.prodiahomeservicev2.R;

import app.callbacks.FinishOrDismissClickListener;
import session.SessionManager;

import java.util.HashMap;


public class ProfileActivity extends AppCompatActivity {
    public String email;
    public TextView nikText;
    public TextView nameText;
    public String outletName;
    public String mitraName;
    public String imageUrl;
    public ImageView profilePic;
    public TextView outletNameText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // HashMap.get returns null for an absent key, so a missing session value leaves its field
        // null; TextView.setText shows null as empty text.
        HashMap<String, String> user = sessionManager.getUserDetails();
        this.email = user.get("NikEmailUser");
        this.outletName = user.get("OutletName");
        this.mitraName = user.get("NameMitra");
        this.imageUrl = user.get("ImageURL");

        this.nameText = findViewById(R.id.text_name);
        this.outletNameText = findViewById(R.id.text_outlet_name);
        this.nikText = findViewById(R.id.text_nik);
        this.profilePic = findViewById(R.id.iv_profilePic);

        nikText.setText(email);
        outletNameText.setText(outletName);
        nameText.setText(mitraName);
        // default image resource, then a downsample strategy with a bitmap crop transformation
        Glide.with(getApplicationContext()).load(imageUrl)
                .placeholder(R.drawable.ic_person_outline_black_24dp)
                .circleCrop()
                .into(profilePic);
        // The layout must contain btn_back_menu; otherwise findViewById returns null and
        // setOnClickListener throws a NullPointerException.
        ImageView backBtn = findViewById(R.id.btn_back_menu);
        backBtn.setOnClickListener(new FinishOrDismissClickListener(this));
    }
}
