package callback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receiver of an order-detail reply, implemented by the chat screen and its presenter and fed by
 * app.callbacks.OrderDetailCallback.
 */
public interface ApiResultCallback<T> {
    void onOrderDetailResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
