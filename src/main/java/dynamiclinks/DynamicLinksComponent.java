/*
 * Calls a() on the given app object, builds a DynamicLinksApi from its field a, stores the auth
 * provider and calls get on it once during construction.
 */
package dynamiclinks;

import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Provider;

public class DynamicLinksComponent extends y9.a_2 {
   public final Provider<InternalAuthProvider> internalAuthProvider;

   public DynamicLinksComponent(q9.d_2 firebaseApp, Provider<InternalAuthProvider> internalAuthProvider) {
      firebaseApp.a();
      new DynamicLinksApi(firebaseApp.a);
      this.internalAuthProvider = internalAuthProvider;
      this.internalAuthProvider.get();
   }
}
