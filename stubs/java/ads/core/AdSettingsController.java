// Stand-in for the Mobile Ads / Tag Manager SDK's the settings controller type (not served): used as a type only.
package ads.core;

public interface AdSettingsController {
}
