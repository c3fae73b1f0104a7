/*
 * Matches fetched-ad events from a web view to pending futures keyed by request id. onEvent parses
 * the fetched_ad parameter as JSON and completes the matching future, or completes it with null
 * when parsing fails. cancelRequest cancels a future that is not yet done. Both methods then
 * remove the entry, so each request id is resolved at most once, and unknown ids are only logged.
 */
package ads.core;

import android.util.Log;
import androidx.annotation.Keep;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class WebEventDispatcher implements WebEventListener {
    public final HashMap<String, ResponseFuture<JSONObject>> pendingRequests = new HashMap<>();

    public void cancelRequest(String requestId) {
        ResponseFuture<JSONObject> future = this.pendingRequests.get(requestId);
        if (future == null) {
            Logger2.log(Log.ERROR);
            return;
        }
        if (!future.isDone()) {
            future.cancel(true);
        }
        this.pendingRequests.remove(requestId);
    }

    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
        String requestId = params.get("request_id");
        String responseData = params.get("fetched_ad");
        Logger2.log(Log.DEBUG);
        ResponseFuture<JSONObject> responseFuture = this.pendingRequests.get(requestId);
        if (responseFuture == null) {
            Logger2.log(Log.ERROR);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                responseFuture.setResult(jsonObject);
            } catch (JSONException e) {
                Logger2.log(Log.ERROR);
                // Completing with null rather than leaving the future open lets a waiter get an
                // answer instead of blocking.
                responseFuture.setResult(null);
            } finally {
                // Runs in finally, so the entry is removed whether parsing succeeded or not.
                this.pendingRequests.remove(requestId);
            }
        }
    }
}
