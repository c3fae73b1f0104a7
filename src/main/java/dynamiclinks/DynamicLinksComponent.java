package dynamiclinks;

public class DynamicLinksComponent extends y9.a_2 {
   public final ja.a_2<r9.a_2> internalAuthProvider;

   /**
    * Calls get() on the auth provider once, at construction time.
    */
   public DynamicLinksComponent(q9.d_2 firebaseApp, ja.a_2<r9.a_2> internalAuthProvider) {
      firebaseApp.a();
      new DynamicLinksApi(firebaseApp.a);
      this.internalAuthProvider = internalAuthProvider;
      this.internalAuthProvider.get();
   }
}
