// Stand-in for the Mobile Ads / Tag Manager SDK's a tag-manager response result type (not served): used as a type only.
package ads.core;

public interface ResponseResult {
}
