package ads.core;

import android.os.Bundle;

import adapters.InterstitialAdapter;

/**
  * Interstitial adapter that exposes its info bundle.
  */
public interface InterstitialAdapterInfoProvider extends InterstitialAdapter {
    /**
      * Returns the bundle describing the interstitial adapter.
      */
    Bundle getInterstitialAdapterInfo();
}
