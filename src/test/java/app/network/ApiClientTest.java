/*
 * Exercises the network layer against the server inherited from StartFlow.Served, using a client
 * built by ApiClient.buildLegacyApi from the application context. The first test sends an outlet
 * query and checks three things: the token saved at login authorises it, the JSON reply decodes
 * into OutletResponse, and the same call gets 401 once the session preferences are cleared. The
 * second test makes the server reject the app-version check with 401. It then follows
 * SplashActivity until a single-button relogin MessageDialog appears and no further screen starts.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import factory.ParamFactory;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.SplashActivity;
import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.OutletResponse;
import com.elvarix.prodiahomeservicev2.model.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import android.widget.TextView;

import app.dialog.MessageDialog;
import retrofit2.Response;
import session.SessionManager;

/** The network layer against the stand-in server: addresses from the setting, the bearer token, decoding. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends StartFlow.Served {
    /**
     * Builds the body the server files under outlet_by_officer_id: PARAM1 comes from ParamFactory
     * and names the query, and PARAM2 is a one-element list whose ApiRequest carries the officer
     * id in P1.
     */
    private static RequestBody outletsOf(String officerId) {
        ApiRequest request = new ApiRequest();
        request.setP1(officerId);
        ArrayList<ApiRequest> params = new ArrayList<>();
        params.add(request);
        RequestBody body = new RequestBody();
        body.setParam1(ParamFactory.create("01", "YOUR_APP_ID", "1", "1", "outlet_by_officer_id"));
        body.setParam2(params);
        return body;
    }

    @Test
    public void request_carriesTokenFromPreferences_andIsDecodedIntoTheModel() throws Exception {
        // Logging in stores the token in the preferences the client reads, so the first call goes
        // out authorised.
        server.logIn(app, "HS001", "OUT01");
        Response<OutletResponse> response = ApiClient.buildLegacyApi(app).getOutlets(outletsOf("HS001")).execute();
        assertTrue(response.isSuccessful());
        assertEquals(2, response.body().getOutlets().size());
        assertEquals("OUT01", response.body().getOutlets().get(0).getOutletId());
        assertEquals("SampleLab Kramat", response.body().getOutlets().get(0).getOutletName());
        // The server keeps each received body by query name, so the test can check that PARAM1
        // reached it with PARAMIN set to "1".
        assertEquals("1", server.requestBodies("outlet_by_officer_id").get(0)
                .getAsJsonObject("PARAM1").get("PARAMIN").getAsString());

        // Without a token in the preferences the same request is refused.
        app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        // A new client is built after the preferences were cleared, so this call sees no token and
        // is expected to be refused with 401.
        response = ApiClient.buildLegacyApi(app).getOutlets(outletsOf("HS001")).execute();
        assertEquals(401, response.code());
    }

    @Test
    public void rejectedRequest_showsReloginDialog() throws Exception {
        // Arms a 401 answer for the check_app_version request that SplashActivity sends when it
        // starts.
        server.failNext("check_app_version", 401);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog appears only after a background call returns, so the test polls for up to
        // 8000 ms instead of checking at once.
        assertTrue(StartFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog, 8000));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Silahkan login ulang.", ((TextView) dialog.findViewById(R.id.tv_description)).getText().toString());
        assertEquals("Yes", ((TextView) dialog.findViewById(R.id.btn_confirm)).getText().toString());
        // With the deny button hidden, confirming is the only choice offered, and nextActivity
        // returning null within 4000 ms shows the splash does not move on by itself.
        assertFalse(dialog.findViewById(R.id.btn_deny).isShown());
        assertNull(StartFlow.nextActivity(app, splash, 4000));
    }
}
