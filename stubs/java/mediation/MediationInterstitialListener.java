// Stand-in for the legacy AdMob mediation MediationInterstitialListener (not served).
package mediation;

public interface MediationInterstitialListener {
}
