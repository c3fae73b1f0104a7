// Stand-in for the Mobile Ads / Tag Manager SDK's an error reporter type (not served): used as a type only.
package ads.core;

public interface ErrorReporter {
}
