// Stand-in for the Mobile Ads / Tag Manager SDK's a task executor type (not served): used as a type only.
package ads.core;

public interface TaskExecutor {
}
