/*
 * Registers a Google Play services API whose client builder creates DynamicLinksClient instances,
 * and offers a GoogleApi wrapper bound to that API. The API object pairs a name, the builder and a
 * fresh client key. Constructing DynamicLinksApi hands that API, with no options and default
 * settings, to the GoogleApi base, which calls the builder when it needs a client.
 */
package dynamiclinks;

import android.content.Context;
import android.os.Looper;

public class DynamicLinksApi extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> {
   /**
    * The builder drops the NoOptions argument and forwards only context, looper, settings and both
    * callbacks to the client constructor.
    */
   public static final com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> API = new com.google.android.gms.common.api.Api<>("DynamicLinks.API", new com.google.android.gms.common.api.Api.AbstractClientBuilder<DynamicLinksClient, com.google.android.gms.common.api.Api.ApiOptions.NoOptions>() {
      @Override
      public DynamicLinksClient buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, com.google.android.gms.common.api.Api.ApiOptions.NoOptions options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
         return new DynamicLinksClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
      }
   }, new com.google.android.gms.common.api.Api.ClientKey<DynamicLinksClient>());

   /**
    * The API takes no options, so a Context is all a caller supplies.
    */
   public DynamicLinksApi(Context context) {
      super(context, API, com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
   }
}
