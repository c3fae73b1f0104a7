/*
 * Declares an order source with a title, an asynchronous results Task, and a listener that
 * receives an order ID.
 */
package app.order.api;

import com.google.android.gms.tasks.Task;

public interface OrderSource {

    String getTitle();
    Task<String> getResults();

    void setListener(Listener listener);

    interface Listener {
        void onResult(String orderId);
    }
}
