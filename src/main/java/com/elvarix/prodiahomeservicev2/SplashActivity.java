/*
 * Sends an app-version check to the legacy API, with SplashVersionCallback handling the answer. It
 * also builds a thread whose run waits three seconds, asks SessionManager to launch the next
 * activity and then finishes this one.
 */
package com.elvarix.prodiahomeservicev2;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import factory.ParamFactory;

import app.dialog.CheckVersionDialog.CheckVersionListener;
import app.listeners.SplashVersionCallback;
import app.network.ApiClient;
import session.SessionManager;

import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;

import java.util.ArrayList;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements CheckVersionListener {
    public SessionManager sessionManager;

    public ApiRequest versionRequest;

    public Thread splashThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sessionManager = new SessionManager(this.getApplicationContext());
        versionRequest = new ApiRequest();
        // These two fixed strings make up the single request entry of the version check.
        versionRequest.setP1("phlebo_android");
        versionRequest.setP2("4.1.0");

        RequestBody requestBody = new RequestBody();
        Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID", "2", "2", "check_app_version");
        ArrayList<ApiRequest> apiRequests = new ArrayList<>();
        apiRequests.add(versionRequest);

        requestBody.setParam1(param1);
        requestBody.setParam2(apiRequests);

        ApiClient.buildLegacyApi(this).checkAppVersion(requestBody).enqueue(new SplashVersionCallback(this));

        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    sessionManager.launchNextActivity();
                    finish();
                }
            }
        };
    }
}
