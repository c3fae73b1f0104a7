// Stand-in for the Mobile Ads SDK's future type (not served): a plain Future.
package ads.core;

import java.util.concurrent.Future;

public interface AdFuture<T> extends Future<T> {
}
