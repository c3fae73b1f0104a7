/*
 * Declares the binder interface for the service; its Stub holds a transaction code and a Proxy
 * that keeps a remote IBinder and hands it back from asBinder.
 */
package dynamiclinks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract interface IDynamicLinksService extends IInterface {
   public abstract static class Stub extends Binder implements IDynamicLinksService
   {
       public static final int transactionCode = 0;

      public static class Proxy implements IDynamicLinksService
      {
         /**
          * Set once by the constructor and returned unchanged by asBinder.
          */
         public IBinder remote;

         public Proxy(IBinder binder)
         {
            this.remote = binder;
         }

         public IBinder asBinder()
         {
            return this.remote;
         }
      }
   }
}
