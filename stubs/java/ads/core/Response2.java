// Stand-in for the Mobile Ads / Tag Manager SDK's a response value type (not served): used as a type only.
package ads.core;

public class Response2 {
}
