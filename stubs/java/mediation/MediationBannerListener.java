// Stand-in for the legacy AdMob mediation MediationBannerListener (not served).
package mediation;

public interface MediationBannerListener {
}
