package app.analytics;

import java.util.List;
import java.util.Map;

/**
 * Receives the outcome of a network request.
 */
public interface ResponseCallback {

    /**
     * Reports the request URL, status code, any error, raw body and headers.
     */
    public void onResponse(
            String url,
            int statusCode,
            Throwable error,
            byte[] body,
            Map<String, List<String>> headers
    );
}
