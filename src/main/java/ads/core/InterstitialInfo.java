package ads.core;

import android.os.Bundle;

import adapters.AdAdapter;

/**
 * An AdAdapter that also exposes an info bundle.
 */
public interface InterstitialInfo extends AdAdapter {
    /**
      * Returns the adapter's info bundle.
      */
    Bundle getAdapterInfo();
}
