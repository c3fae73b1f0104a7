/*
 * Shows a user's order history for a date range that defaults to the 14 days ending today.
 * onCreateView wires the views and the two date fields. Tapping a field opens a DatePickerDialog,
 * and its FromDateSetListener or ToDateSetListener writes the picked day into the shared calendar,
 * the field text and the millisecond bound, then calls loadHistory. buildRequest fills the one
 * reused ApiRequest, and loadHistory posts it through ApiClient and switches between progress bar,
 * list and empty layout according to the reply. Swipe-to-refresh and onResume repeat the same load
 * with the current range.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import factory.ParamFactory;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.HistoryOrderAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import appsupport.JwtUtils;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.HistoryOrder;
import com.elvarix.prodiahomeservicev2.model.HistoryOrderResponse;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import androidx.core.content.ContextCompat;
import app.util.DateParts;
import app.network.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The fragment is passed as both listener arguments to HistoryOrderAdapter in loadHistory.
 */
public class OrderHistoryFragment extends Fragment implements HistoryOrderAdapter.OrderSelectListener, View.OnClickListener, HistoryOrderAdapter.OrderActionHandler {
    /**
     * Single request object reused by every load; buildRequest overwrites all six fields each
     * time, so nothing from an earlier range carries over.
     */
    public ApiRequest request;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText, orderCountText;
    public RecyclerView recyclerView;
    public HistoryOrderAdapter adapter;
    public LinearLayout emptyLayout;
    /**
     * Read from the fragment arguments and left null if there are none; sent unchanged on every
     * load.
     */
    public String nik, outletId;
    public ImageView emptyImage;
    public RequestBody requestBody;
    public Locale locale;
    /**
     * dateFormat (default locale) formats the initial fields and parses the field text in onClick;
     * inFormat (Indonesian locale) writes picked dates in the listeners. Both use dd-MM-yyyy, so a
     * text written by either parses with dateFormat.
     */
    public SimpleDateFormat dateFormat, inFormat;
    /**
     * Shared with the date listeners, which set it to the picked day; after onCreateView it holds
     * the FROM day, not the current time.
     */
    public Calendar calendar;
    public EditText fromDateField, toDateField;
    public DatePickerDialog fromDialog, toDialog;
    /**
     * Scratch value that onClick fills from the tapped field's text before it is split into parts
     * for the picker.
     */
    public Date selectedDate = null;
    /**
     * toMillis sets the latest day the FROM picker allows, and fromMillis the earliest day the
     * TO picker allows. The date listeners overwrite both with the picked days, which keeps FROM
     * at or before TO.
     */
    public Long toMillis, fromMillis;
    /**
     * Kept in dd-MM-yyyy form and sent as p1 and p2 of every request.
     */
    public String fromDateText, toDateText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // With no arguments, nik and outletId stay null and are sent as null.
        if (getArguments() != null) {
            nik = getArguments().getString("nik");
            outletId = getArguments().getString("outletId");
        }
        fromDateField = view.findViewById(R.id.field_tanggal_from);
        toDateField = view.findViewById(R.id.field_tanggal_to);

        emptyLayout = view.findViewById(R.id.layoutEmpty);
        emptyImage = view.findViewById(R.id.ivEmpty);
        emptyText = view.findViewById(R.id.tvEmpty);
        orderCountText = view.findViewById(R.id.tvJumlahOrder);

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // toMillis must be read before the 14-day shift below, since both values come from the
        // same calendar.
        String today = dateFormat.format(calendar.getTime());
        toDateField.setText(today);
        toDateText = toDateField.getText().toString();
        toMillis = CalendarMillisUtil.toMillis(calendar);

        // Moves the shared calendar back 14 days, so FROM starts 14 days before TO, and fromMillis
        // ends up 14 × 86,400,000 = 1,209,600,000 ms below toMillis, leaving daylight-saving
        // shifts aside.
        calendar.add(Calendar.DATE, -14);
        Date date = calendar.getTime();
        fromDateField.setText(dateFormat.format(date));
        fromDateText = fromDateField.getText().toString();
        fromMillis = CalendarMillisUtil.toMillis(calendar);

        // "in" is the legacy language code for Indonesian that Locale accepts.
        locale = new Locale("in", "ID");
        inFormat = new SimpleDateFormat("dd-MM-yyyy", locale);

        fromDateField.setOnClickListener(this);
        toDateField.setOnClickListener(this);

        progressBar = view.findViewById(R.id.progressBar);
        request = new ApiRequest();

        recyclerView = view.findViewById(R.id.recyclerViewPickupOrders);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // The refresh listener calls buildRequest and loadHistory with whatever texts the fields
        // hold at that moment.
        swipeRefresh.setOnRefreshListener(new FragmentEventListener(this));

        // First load; onResume follows onCreateView on first display and issues another load with
        // the same range.
        loadHistory(buildRequest(fromDateText, toDateText, nik, outletId, "", ""));

        return view;
    }

    /**
     * Sets p1 to p6 in order and returns the same shared instance, not a copy.
     */
    public final ApiRequest buildRequest(String fromDate, String toDate, String nik, String outletId, String origin, String assignCode) {
        request.setP1(fromDate);
        request.setP2(toDate);
        request.setP3(nik);
        request.setP4(outletId);
        request.setP5(origin);
        request.setP6(assignCode);
        return request;
    }

    public final void loadHistory(ApiRequest request) {
        requestBody = new RequestBody();
        // Fixed header parameters for the order_history call.
        final Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID", "6", "2", "order_history");
        // The request is sent as the single element of param2.
        final ArrayList param2 = ApiRequestLists.wrapInList(request);
        requestBody.setParam1(param1);
        requestBody.setParam2(param2);

        // The list stays hidden while loading and is shown again only by onResponse when orders
        // came back.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        ApiClient.buildLegacyApi(OrderHistoryFragment.this.getContext()).fetchOrderHistory(requestBody).enqueue(new Callback<HistoryOrderResponse>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<HistoryOrderResponse> call, Response<HistoryOrderResponse> response) {
                if (response.isSuccessful()) {
                    // Also stops a spinner started by swipe-to-refresh.
                    swipeRefresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    // A null body throws here; the returned list feeds both the adapter and the
                    // count.
                    final ArrayList<HistoryOrder> historyOrders = response.body().getHistoryOrders();
                    // Each load builds a new adapter and drops the previous one.
                    OrderHistoryFragment.this.adapter = new HistoryOrderAdapter(historyOrders, OrderHistoryFragment.this, OrderHistoryFragment.this);
                    LinearLayoutManager layoutManagerPickup = new LinearLayoutManager(OrderHistoryFragment.this.getContext());
                    OrderHistoryFragment.this.recyclerView.setLayoutManager(layoutManagerPickup);
                    OrderHistoryFragment.this.recyclerView.setAdapter(OrderHistoryFragment.this.adapter);
                    OrderHistoryFragment.this.adapter.notifyDataSetChanged();

                    // Only the first response1 entry is read. SUCCESS with zero orders shows the
                    // empty layout. Any other status shows the empty layout with a generic retry
                    // text, while the adapter still holds the returned list.
                    final String cekStatus = response.body().getResponse1().get(0).getCekStatus();
                    if (cekStatus.equals("SUCCESS")) {
                        if (response.body().getHistoryOrders().size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.setText("Terjadi kesalahan, coba lagi");
                    }

                    // Shows the size of the returned list even when the status was not SUCCESS.
                    orderCountText.setText(String.valueOf(historyOrders.size()));
                } else {
                    swipeRefresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    // requireContext throws if the fragment is detached when the reply arrives.
                    emptyImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.image_unavailable));
                    // Retrofit leaves body() null on a non-2xx reply, so the fallback text is what
                    // appears in that case.
                    emptyText.setText(response.body() != null ? response.body().getResponse1().get(0).getMessage() : "Terjadi kesalahan, coba lagi");

                    // Any non-2xx reply opens the relogin dialog.
                    JwtUtils.showReloginDialog(OrderHistoryFragment.this.getContext());
                }
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onFailure(Call<HistoryOrderResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                // Guards the drawable lookup because a failure can arrive after the fragment has
                // detached; the other view updates go ahead regardless.
                if (OrderHistoryFragment.this.getContext() != null) {
                    emptyImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.image_unavailable));
                }
                emptyText.setText("Terjadi Kesalahan Koneksi, Coba Lagi");
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the two date fields register this listener, so other ids fall through and nothing
        // happens.
        switch(v.getId()) {
            case R.id.field_tanggal_from:
                try {
                    // A parse failure is only printed and leaves selectedDate as it was before.
                    selectedDate = dateFormat.parse(fromDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                int fromDay = DateParts.getDay(selectedDate);
                int fromMonth = DateParts.getMonth(selectedDate);
                int fromYear = DateParts.getYear(selectedDate);
                // DatePickerDialog months start at 0, hence the - 1. The FROM picker cannot go
                // past toMillis.
                fromDialog = new DatePickerDialog(getContext(), new FromDateSetListener(this), fromYear, fromMonth - 1, fromDay);
                fromDialog.setTitle("Pilih Tanggal");
                fromDialog.getDatePicker().setMaxDate(toMillis);
                fromDialog.show();
                break;
            // Mirrors the FROM case: parses toDateText and opens the picker on that day, with the
            // month made 0-based.
            case R.id.field_tanggal_to:
                try {
                    selectedDate = dateFormat.parse(toDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int toDay = DateParts.getDay(selectedDate);
                int toMonth = DateParts.getMonth(selectedDate);
                int toYear = DateParts.getYear(selectedDate);
                toDialog = new DatePickerDialog(getContext(), new ToDateSetListener(this), toYear, toMonth - 1, toDay);
                toDialog.setTitle("Pilih Tanggal");
                // The TO picker cannot go before fromMillis, the current FROM day.
                toDialog.getDatePicker().setMinDate(fromMillis);
                toDialog.show();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including on return from another screen, with
        // the range the fields hold then.
        loadHistory(buildRequest(fromDateText, toDateText, nik, outletId, "", ""));
    }
}
