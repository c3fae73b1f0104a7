package ads.core;

import com.google.firebase.auth.FirebaseAuth;

import appconfig.DataCollectionConfig;

/**
 * Adds no behaviour; the config goes straight to FirebaseAuth's constructor.
 */
public class FirebaseAuthWrapper extends FirebaseAuth {
  public FirebaseAuthWrapper(DataCollectionConfig config) {
    super(config);
  }
}
