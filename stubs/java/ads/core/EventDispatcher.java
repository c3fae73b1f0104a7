// Stand-in for the Mobile Ads / Tag Manager SDK's an event dispatcher type (not served): used as a type only.
package ads.core;

public interface EventDispatcher {
}
