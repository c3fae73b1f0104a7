// Stand-in for the Mobile Ads / Tag Manager SDK's the ad environment type (not served): used as a type only.
package ads.core;

public interface AdEnvironment {
}
