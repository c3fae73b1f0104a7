package dynamiclinks;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class DynamicLinksClient extends com.google.android.gms.common.internal.d_2 {

   public DynamicLinksClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, com.google.android.gms.common.api.c_2.b_2 connectionCallbacks, com.google.android.gms.common.api.c_2.c_3 connectionFailedListener) {
      super(context, looper, 131, clientSettings, connectionCallbacks, connectionFailedListener);
   }

   @Override
   public IInterface x(IBinder binder) {
      IDynamicLinksService service;
      if(binder == null) {
         service = null;
      } else {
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
   public String E() {
      return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
   }

   @Override
   public String F() {
      return "com.google.firebase.dynamiclinks.service.START";
   }

   @Override
   public boolean I() {
      return true;
   }

   @Override
   public int k() {
      return 12451000;
   }
}
