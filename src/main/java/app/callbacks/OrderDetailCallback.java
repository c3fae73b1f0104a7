/*
 * Forwards both outcomes of an order detail request unchanged to the target, so every status check
 * and error handling lives in the target's own methods.
 */
package app.callbacks;

import com.elvarix.prodiahomeservicev2.model.OrderDetailResponse;

import callback.ApiResultCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands an order_detail_by_order_id reply to its target (the chat screen or the chat presenter).
 */
public final class OrderDetailCallback implements Callback<OrderDetailResponse> {
    public final ApiResultCallback<OrderDetailResponse> target;

    public OrderDetailCallback(ApiResultCallback<OrderDetailResponse> target) {
        this.target = target;
    }

    @Override
    public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
        // Non-2xx replies and null bodies arrive here untouched; the target has to check them.
        target.onOrderDetailResponse(call, response);
    }

    @Override
    public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
        target.onFailure(call, t);
    }
}
