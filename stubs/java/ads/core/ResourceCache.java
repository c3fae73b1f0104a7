// Stand-in for the Mobile Ads / Tag Manager SDK's a resource cache type (not served): used as a type only.
package ads.core;

public interface ResourceCache {
}
