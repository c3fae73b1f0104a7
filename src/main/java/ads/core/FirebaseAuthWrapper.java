/*
 * FirebaseAuth subclass whose constructor only forwards the config to its superclass.
 */
package ads.core;

import com.google.firebase.auth.FirebaseAuth;

import q9.d_2;

public class FirebaseAuthWrapper extends FirebaseAuth {
  public FirebaseAuthWrapper(d_2 config) {
    super(config);
  }
}
