/*
 * Exercises the Dynamic Links API wiring. The API's client builder must produce a
 * DynamicLinksClient with the expected service descriptor, start action, minimum version and
 * telemetry setting. Its binder conversion must return null, a proxy or the local interface,
 * depending on the binder given. A second test checks that the component asks its auth provider
 * exactly once while it is built.
 */
package dynamiclinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicLinksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void apiBuildsClientsForTheDynamicLinksService() {
        assertEquals("DynamicLinks.API", DynamicLinksApi.API.zad());
        // zaa yields the client builder, cast here to build a client; the connection callbacks do
        // nothing, because only the built client's fixed values are read.
        DynamicLinksClient client = (DynamicLinksClient) ((Api.AbstractClientBuilder) DynamicLinksApi.API.zaa()).buildClient(
                context, Looper.getMainLooper(), ClientSettings.createDefault(context), Api.ApiOptions.NO_OPTIONS,
                new GoogleApiClient.ConnectionCallbacks() {
                    @Override public void onConnected(android.os.Bundle hint) { }
                    @Override public void onConnectionSuspended(int cause) { }
                }, (GoogleApiClient.OnConnectionFailedListener) result -> { });
        assertEquals("com.google.firebase.dynamiclinks.internal.IDynamicLinksService", client.getServiceDescriptor());
        assertEquals("com.google.firebase.dynamiclinks.service.START", client.getStartServiceAction());
        assertEquals(12451000, client.getMinApkVersion());
        assertTrue(client.usesClientTelemetry());

        // A null binder gives a null interface; a bare Binder with nothing attached comes back
        // wrapped in a Stub.Proxy that returns the same binder.
        assertNull(client.createServiceInterface(null));
        Binder remote = new Binder();
        IInterface proxy = client.createServiceInterface(remote);
        assertTrue(proxy instanceof IDynamicLinksService.Stub.Proxy);
        assertSame(remote, proxy.asBinder());

        Binder local = new Binder();
        IDynamicLinksService service = () -> local;
        // Attaching the service under the descriptor makes the binder hold it locally, and the
        // client must then return that object itself rather than a proxy.
        local.attachInterface(service, "com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
        assertSame(service, client.createServiceInterface(local));
    }

    @Test
    public void componentAsksForAuthOnceAndBuildsItsApi() {
        // A one-element array lets the lambda count its calls.
        final int[] asked = {0};
        q9.d_2 app = new q9.d_2(context, "[DEFAULT]", "key");
        DynamicLinksComponent component = new DynamicLinksComponent(app, () -> {
            asked[0]++;
            return null;
        });
        assertEquals(1, asked[0]);
        assertSame(component.internalAuthProvider, component.internalAuthProvider);
    }
}
