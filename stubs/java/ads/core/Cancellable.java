// Stand-in for the Mobile Ads SDK's cancellable-work interface (not served).
package ads.core;

public interface Cancellable {
    void cancel();

    Object getResult();
}
