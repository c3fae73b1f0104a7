// Stand-in for the Mobile Ads SDK's click/impression tracking callback (not served).
package ads.core;

public interface TrackingListener {
    void track(String url);
}
