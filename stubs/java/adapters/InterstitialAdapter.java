// Stand-in for the Mobile Ads SDK's interstitial adapter marker (not served).
package adapters;

public interface InterstitialAdapter {
}
