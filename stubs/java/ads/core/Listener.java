// Stand-in for the Mobile Ads SDK's empty listener marker (not served).
package ads.core;

public interface Listener {
}
