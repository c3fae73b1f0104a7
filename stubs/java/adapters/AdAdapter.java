// Stand-in for the Mobile Ads SDK's mediation adapter marker (not served).
package adapters;

public interface AdAdapter {
}
