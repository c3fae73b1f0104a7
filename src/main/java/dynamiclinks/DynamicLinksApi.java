package dynamiclinks;

import android.content.Context;
import android.os.Looper;

public class DynamicLinksApi extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.d_2.d_3> {
   /**
    * Registers the API under the name "DynamicLinks.API". The builder turns each connection
    * request into a DynamicLinksClient and does not pass the options on.
    */
   public static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.d_3> API = new com.google.android.gms.common.api.a_2<>("DynamicLinks.API", new com.google.android.gms.common.api.a_2.a_3<DynamicLinksClient, com.google.android.gms.common.api.a_2.d_2.d_3>() {
      @Override
      public DynamicLinksClient a(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, com.google.android.gms.common.api.a_2.d_2.d_3 options, com.google.android.gms.common.api.c_2.b_2 connectionCallbacks, com.google.android.gms.common.api.c_2.c_3 connectionFailedListener) {
         return new DynamicLinksClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
      }
   }, new com.google.android.gms.common.api.a_2.g_2<DynamicLinksClient>());

   /**
    * Every instance is bound to the shared API constant, so all clients come from the same
    * builder.
    */
   public DynamicLinksApi(Context context) {
      super(context, API, com.google.android.gms.common.api.a_2.d_2.t, com.google.android.gms.common.api.b_2.a_2.c);
   }
}
