/*
 * Retrofit callback that loads an order's detail for OrderCloseDialog and, when the order came
 * from the mobile source, records a completed payment locally. For a non-error body it stores the
 * first order's source in paymentBy and passes that order's status to isServiceComplete. For a
 * "MOBILE" source it fills owner.payment, writes it through the DAO and reports it with
 * onPaymentSaved. An error status or null body shows a toast, an unsuccessful HTTP response opens
 * the re-login dialog, and a network failure shows a toast.
 */
package app.dialog;

import android.content.Context;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import appsupport.JwtUtils;

import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.model.OrderDetailResponse;

import java.util.ArrayList;

public class OrderDetailCallback implements Callback<OrderDetailResponse> {
    public final OrderCloseDialog owner;

    public OrderDetailCallback(OrderCloseDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().getResponse1().get(0).getCekStatus().equals("ERROR")) {
                    Toast.makeText(owner.getContext(), "Response Status is " + response.body().getResponse1().get(0).getCekStatus(), Toast.LENGTH_SHORT).show();

                } else {

                    ArrayList<Order> orderList = response.body().getOrders();
                    // Only the first order in the list is read, and its source decides the payment
                    // path below.
                    owner.paymentBy = orderList.get(0).getORDER_SOURCE();
                    owner.isServiceComplete(orderList.get(0).getSTATUS());

                    // Any other source leaves owner.payment untouched and reports nothing.
                    if (owner.paymentBy.equals("MOBILE")) {
                        owner.payment.setHsId(owner.hsId);
                        owner.payment.setAmount(owner.amount);
                        owner.payment.setPayment("ELVARIX MOBILE");
                        owner.payment.setIsComplete(true);
                        // paymentMatched selects the write: false inserts the payment as a new
                        // row, true updates the existing one.
                        if (!owner.paymentMatched) {
                            owner.database.paymentValidationDao().insert(owner.payment);
                        } else {
                            owner.database.paymentValidationDao().update(owner.payment);
                        }
                        // Passes on the amount and the payment label that were just set on the
                        // payment object.
                        owner.onPaymentSaved(true, owner.amount, owner.payment.getPayment());
                    }
                }

            } else {
                Context context = owner.getContext();
                Toast.makeText(context, "Response body null", Toast.LENGTH_SHORT).show();
            }

        } else {
            JwtUtils.showReloginDialog(owner.orderActivity);
        }
    }

    @Override
    public void onFailure(Call<OrderDetailResponse> call, Throwable throwable) {
        Toast.makeText(owner.orderActivity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
