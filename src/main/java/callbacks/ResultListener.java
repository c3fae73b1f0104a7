/*
 * Callback interface through which a single Response2 result is handed to its listener via
 * onResult.
 */
package callbacks;

import ads.core.Response2;

public interface ResultListener
{
    void onResult(Response2 response2);
}
