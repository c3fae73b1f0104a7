/*
 * Shared base of the order list pages. In onCreateView each page finds its views, hands the shared
 * orders list to an OrderAdapter, then calls the subclass's setUpDates. setUpDates needs every
 * view field already set, since it fills the date fields and hooks their listeners. On each
 * onResume the subclass's reload fills the single reused request through buildRequest and passes
 * it to fetchOrders. The Retrofit callback refills the orders list in place and shows exactly one
 * of the list or the empty view, picked from the reply.
 */
package app.order.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import factory.ParamFactory;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.OrderAdapter;
import app.listeners.ApiRequestLists;
import app.network.ApiClient;
import appsupport.JwtUtils;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.model.OrderResponse;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of the home tab: the officer's orders of one kind (PICKUP, UPCOMING or FINISH) between
 * two dates. nik, outletId and name come from the fragment arguments. The page sets up its date
 * fields in setUpDates and loads on every resume, so a status changed in the detail screen shows
 * when the user comes back.
 */
public abstract class OrderListFragment extends Fragment implements OrderAdapter.OnOrderClickListener, OrderAdapter.OnOrderChatListener {
    /**
     * Taken from the arguments; nik and outletId go out as P3 and P4 of every request, so they are
     * null when the fragment was created without arguments.
     */
    public String nik, outletId, name;
    public EditText fromDateField, toDateField;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText, orderCountText;
    public OrderAdapter adapter;
    /**
     * The same list object is given to the adapter, so replies must refill it with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    public ArrayList<Order> orders = new ArrayList<>();
    /**
     * One ApiRequest serves every load of the page. buildRequest overwrites all seven fields each
     * time, so nothing from an earlier load carries over.
     */
    public ApiRequest request = new ApiRequest();
    /**
     * Rebuilt on every fetch; the field only keeps the last body sent.
     */
    public RequestBody requestBody;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Without arguments nik and outletId stay null, as in the history tab.
        if (getArguments() != null) {
            nik = getArguments().getString("nik");
            outletId = getArguments().getString("outletId");
            name = getArguments().getString("name");
        }
        fromDateField = view.findViewById(R.id.field_tanggal_from);
        toDateField = view.findViewById(R.id.field_tanggal_to);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerViewOrders);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        emptyLayout = view.findViewById(R.id.layoutEmpty);
        emptyImage = view.findViewById(R.id.ivEmpty);
        emptyText = view.findViewById(R.id.tvEmpty);
        orderCountText = view.findViewById(R.id.tvJumlahOrder);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment itself is both the click and the chat listener, handled by onOrderClick and
        // onChatClick below.
        adapter = new OrderAdapter(orders, this, this);
        recyclerView.setAdapter(adapter);

        // Called last, after all view fields are assigned, because subclasses set text and
        // listeners on fromDateField, toDateField and swipeRefresh.
        setUpDates();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is also where the first load happens, right after onCreateView, so setUpDates only
        // needs to prepare the dates.
        reload();
    }

    /**
     * Fills the date fields, their pickers and the swipe refresh of this page.
     */
    public abstract void setUpDates();

    /**
     * Loads the page again for the dates in its fields.
     */
    public abstract void reload();

    /**
     * Fills and returns the page's single request: P1 from, P2 to, P3 nik, P4 outletId, P5 origin,
     * P6 assign code, P7 the order kind.
     */
    public final ApiRequest buildRequest(String fromDate, String toDate, String nik, String outletId, String origin, String assignCode, String kind) {
        // For the upcoming page, for example, P5 and P6 are "" and P7 is "UPCOMING".
        request.setP1(fromDate);
        request.setP2(toDate);
        request.setP3(nik);
        request.setP4(outletId);
        request.setP5(origin);
        request.setP6(assignCode);
        request.setP7(kind);
        // Returns the same instance the field holds, not a copy.
        return request;
    }

    /**
     * Sends the order list request. The list stays hidden behind the progress bar until the reply.
     */
    public final void fetchOrders(ApiRequest request) {
        requestBody = new RequestBody();
        // Param2 carries the page's request wrapped in a list.
        Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID", "7", "2", "order_list");
        requestBody.setParam1(param1);
        requestBody.setParam2(ApiRequestLists.wrapInList(request));

        // Only the spinner shows while the call is pending; each outcome below hides it and then
        // shows either the list or the empty layout.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        // Retrofit runs the call in the background and delivers the callback on the Android main
        // thread, so the views can be touched there.
        ApiClient.buildLegacyApi(getContext()).fetchOrders(requestBody).enqueue(new Callback<OrderResponse>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                // A reply after the page left its activity has nothing to show on.
                if (!isAdded()) {
                    return;
                }
                // Stops the swipe indicator whether the load came from a swipe or from a resume.
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    orders.clear();
                    orders.addAll(response.body().getOrders());
                    // The whole contents were replaced, so the adapter is told that everything
                    // changed.
                    adapter.notifyDataSetChanged();
                    // The count shows the orders received even when the status check below then
                    // shows the error view.
                    orderCountText.setText(String.valueOf(orders.size()));

                    // The status comes from the first Response1 entry. An empty Response1 gives
                    // "", which fails the check below, so it shows as an error, not as an empty
                    // page.
                    String cekStatus = response.body().getResponse1().isEmpty()
                            ? "" : response.body().getResponse1().get(0).getCekStatus();
                    // Three outcomes: a status other than SUCCESS shows the error text; SUCCESS
                    // with 0 orders shows the empty image and order_list_empty; SUCCESS with, say,
                    // 3 orders shows the list.
                    if (!cekStatus.equals("SUCCESS")) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.setText("Terjadi kesalahan, coba lagi");
                    } else if (orders.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.image_empty));
                        emptyText.setText(R.string.order_list_empty);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Reached on a non-2xx reply or a null body. Every such reply also opens the
                    // relogin dialog, not only an expired session.
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.image_unavailable));
                    emptyText.setText("Terjadi kesalahan, coba lagi");
                    JwtUtils.showReloginDialog(getContext());
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                // Same guard as in onResponse: the views and context are only used while the
                // fragment is added.
                if (!isAdded()) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.image_unavailable));
                // A transport failure with no reply at all gets its own connection message and no
                // relogin dialog.
                emptyText.setText("Terjadi Kesalahan Koneksi, Coba Lagi");
            }
        });
    }

    @Override
    public void onOrderClick(Order order) {
        Intent intent = new Intent(getContext(), DetailOrderActivity.class);
        // The detail screen gets only the order's HS_ID and loads the rest itself.
        intent.putExtra("HS_ID", order.getHS_ID());
        requireContext().startActivity(intent);
    }

    @Override
    public void onChatClick(Order order, String roomId) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("hsId", order.getHS_ID());
        intent.putExtra("roomId", roomId);
        // Passing the Order as an extra requires it to be Parcelable or Serializable.
        intent.putExtra("order", order);
        requireContext().startActivity(intent);
    }
}
