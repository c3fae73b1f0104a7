/*
 * Shows a delivery-note history for one outlet and officer. The ids from the launching intent
 * become P1 and P2 of a single ApiRequest, which is wrapped with a Param1 header into a
 * RequestBody and sent through fetchDeliveryNote. The request body is built once in onCreate and
 * reused by the pull-to-refresh handler, so every refresh repeats the same query.
 * SuratJalanListCallback receives this activity to handle the response. Search text is passed to
 * the adapter's filter once an adapter is present.
 */
package com.elvarix.prodiahomeservicev2.profil;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import factory.ParamFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.SuratJalanAdapter;
import app.handlers.SuratJalanListCallback;
import app.listeners.ApiRequestLists;
import app.listeners.FinishClickListener;
import app.network.ApiClient;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;

import java.util.ArrayList;

public class SuratJalanListActivity extends AppCompatActivity implements SuratJalanAdapter.SuratJalanClickListener {

    /**
     * Built in onCreate and kept so the refresh handler can resend it unchanged.
     */
    public RequestBody requestBody;
    public ApiRequest apiRequest;
    public ImageView backButton;
    public String outletId;
    public String officerId;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView emptyImage;
    public TextView emptyText;
    public LinearLayout emptyLayout;
    /**
     * Not assigned anywhere in this class, so it stays null until set from outside; the search
     * handler checks for that.
     */
    public SuratJalanAdapter adapter;

    public androidx.appcompat.widget.SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surat_jalan_list);

        apiRequest = new ApiRequest();
        recyclerView = findViewById(R.id.rvSuratJalan);
        progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.btn_back_menu);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        emptyLayout = findViewById(R.id.layoutEmpty);
        emptyImage = findViewById(R.id.ivEmpty);
        emptyText = findViewById(R.id.tvEmpty);
        searchView = findViewById(R.id.etSearch);
        backButton.setOnClickListener(new FinishClickListener(this));
        Bundle extras = getIntent().getExtras();
        // Without extras both ids stay null and are sent as null P1 and P2. The String casts throw
        // ClassCastException if an extra of another type is stored under either key.
        if (extras != null) {
            outletId = (String) extras.get("OUTLET_ID");
            officerId = (String) extras.get("OFFICER_ID");
        }

        // The progress bar is shown and the list hidden before the request is enqueued.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        apiRequest.setP1(outletId);
        apiRequest.setP2(officerId);

        requestBody = new RequestBody();
        Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID",
                "2", "2", "surat_jalan_history");
        ArrayList<ApiRequest> apiRequests = ApiRequestLists.wrapInList(apiRequest);
        requestBody.setParam1(param1);
        requestBody.setParam2(apiRequests);

        // enqueue runs the call asynchronously, so onCreate returns before any response arrives.
        ApiClient.buildLegacyApi(SuratJalanListActivity.this)
                .fetchDeliveryNote(requestBody)
                .enqueue(new SuratJalanListCallback(SuratJalanListActivity.this));


        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the submit to SearchView's default handling, since
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Rows match on patient name or order id (SuratJalanAdapter's filter).
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }

                return false;
            }
        });

        // Pull to refresh asks for the same history again.
        swipeRefresh.setOnRefreshListener(() -> ApiClient.buildLegacyApi(SuratJalanListActivity.this)
                .fetchDeliveryNote(requestBody)
                .enqueue(new SuratJalanListCallback(SuratJalanListActivity.this)));
    }
}
