/*
 * Binds to a Play services service through the descriptor and start action it reports, and turns
 * the bound binder into an IDynamicLinksService. GmsClient calls these overrides while connecting:
 * getStartServiceAction picks the service to bind, createServiceInterface wraps the binder it
 * receives, and getMinApkVersion sets the lowest Play services version accepted.
 */
package dynamiclinks;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class DynamicLinksClient extends com.google.android.gms.common.internal.GmsClient {

   public DynamicLinksClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
      super(context, looper, 131, clientSettings, connectionCallbacks, connectionFailedListener);
   }

   @Override
   public IInterface createServiceInterface(IBinder binder) {
      IDynamicLinksService service;
      // A null binder yields a null interface instead of a proxy around nothing.
      if(binder == null) {
         service = null;
      } else {
         // A binder living in the same process returns its own interface object here, so calls
         // skip marshalling; any other result falls through to the Proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
         if(localInterface != null && localInterface instanceof IDynamicLinksService) {
            service = (IDynamicLinksService)localInterface;
         } else {
            service = new IDynamicLinksService.Stub.Proxy(binder);
         }
      }

      return service;
   }

   @Override
   public String getServiceDescriptor() {
      // Must match the descriptor queried in createServiceInterface, so both sides agree on the
      // interface.
      return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
   }

   @Override
   public String getStartServiceAction() {
      return "com.google.firebase.dynamiclinks.service.START";
   }

   @Override
   public boolean usesClientTelemetry() {
      return true;
   }

   @Override
   public int getMinApkVersion() {
      return 12451000;
   }
}
