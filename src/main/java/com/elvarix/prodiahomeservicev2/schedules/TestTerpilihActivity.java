/*
 * Shows the tests flagged "true" in the incoming "resultTest" list, with a count and a total of
 * their net prices formatted as Indonesian currency. onEducateClicked flips a test's flag, adds it
 * to or removes it from selectedTests, and refreshes both labels. Opening an item launches
 * DetailTestActivity with origin "testTerpilih". The finish button returns the whole incoming
 * list, carrying any flags changed here, while the back button closes without a result.
 */
package com.elvarix.prodiahomeservicev2.schedules;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TestResultAdapter;
import search.DetailResultCallback;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.Test;

import base.BaseActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TestTerpilihActivity extends BaseActivity implements TestResultAdapter.TestResultListener, View.OnClickListener {
    public TestResultAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public TextView totalText;
    public TextView priceText;
    public Button finishButton;
    public ImageView backButton;
    /**
     * The full incoming list; selectedTests holds the same objects for the checked ones.
     */
    public ArrayList<Test> testResults;
    public ArrayList<Test> selectedTests;
    public ActivityResultLauncher<Intent> detailLauncher;
    public String contractId;
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Registered during construction, before the activity starts; results of opened detail screens
     * go to DetailResultCallback.
     */
    public TestTerpilihActivity() {
        this.detailLauncher = registerForActivityResult(new StartActivityForResult(), new DetailResultCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_terpilih);
        testResults = new ArrayList<>();
        selectedTests = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerViewTestResult);
        emptyLayout = findViewById(R.id.layoutEmpty);
        totalText = findViewById(R.id.tvTotal);
        priceText = findViewById(R.id.tvPrice);
        finishButton = findViewById(R.id.btnSelesai);
        backButton = findViewById(R.id.btn_back_menu);

        // Without extras testResults stays an empty list, the labels keep their layout text and
        // the empty layout is shown.
        if(getIntent().getExtras() != null) {
            testResults = getIntent().getParcelableArrayListExtra("resultTest");
            contractId = getIntent().getStringExtra("contractId");

            // Only an exact "true" counts; for example flags "true", "false", "true" give two
            // selected tests and "Total : 2".
            for(Test item : testResults) {
                if(item.getChecked().equals("true")) {
                    selectedTests.add(item);
                }
            }
            priceText.setText(formatTotalPrice());
            totalText.setText("Total : " + selectedTests.size());
        }

        // Depends on the full list, not the selection, so the empty layout stays hidden when tests
        // arrived but none is checked.
        if(testResults.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        //Setup item terpilih pada recyclerview
        setupAdapter(selectedTests);

        //Klik tombol finish
        finishButton.setOnClickListener(this);
        //Klik tombol kembali
        backButton.setOnClickListener(this);
    }

    /**
     * compareTest gets the current selection, and origin "testTerpilih" keeps add and remove
     * visible on the detail screen; request_code 103 travels in the extras and the result comes
     * back through detailLauncher.
     */
    @Override
    public void onTestOpened(Test test) {
        //Ketika test dibuka maka akan mengarah ke detailtestactivity
        Intent intent = new Intent(getApplicationContext(), DetailTestActivity.class);
        intent.putExtra("detailTest", test);
        intent.putParcelableArrayListExtra("compareTest", selectedTests);
        intent.putExtra("isDataFrom", "testTerpilih");
        intent.putExtra("request_code", 103);
        intent.putExtra("contractId", contractId);
        detailLauncher.launch(intent, null);
    }

    @Override
    public void onTestSelected(Test test) {
        //Tidak memakai fungsi ini
    }

    //Fungsi saat mengubah check list pada data
    @Override
    public void onEducateClicked(Test test) {
        // Removal matches by TEST_ID, not identity, and drops only the first match; the break is
        // required because continuing a for-each after a remove would throw
        // ConcurrentModificationException. The flag is changed on the object itself, so objects
        // shared with testResults carry the new value back on finish.
        if (test.getChecked().equals("true")) {
            test.setChecked("false");
            for (Test item: selectedTests) {
                if (item.getTEST_ID().equals(test.getTEST_ID())) {
                    selectedTests.remove(item);
                    break;
                }
            }
        } else {
            test.setChecked("true");
            selectedTests.add(test);
        }

        //Set kembali review berapa jumlah yang terpilih dan harga totalnya
        priceText.setText(formatTotalPrice());
        totalText.setText("Total : " + selectedTests.size());
    }

    @Override
    public void onTestRemoved(Test test) {
        //Fungsi ini tidak digunakan
    }

    /**
     * Sums getNet over selectedTests, so an empty selection formats zero. Locale "in"/"ID" is
     * Java's Indonesian locale; for example nets of 150000 and 75000 give 225000 in that locale's
     * currency format.
     */
    public String formatTotalPrice() {
        Double total = 0.0;

        for (Test test : selectedTests) {
            total += test.getNet();
        }

        Locale localeID = new Locale("in", "ID");
        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(localeID);

        return formatRupiah.format(total);
    }

    /**
     * Builds a new adapter around the given list on every call, passing the two true flags
     * unchanged, then attaches it with a vertical layout manager.
     */
    public final void setupAdapter(ArrayList<Test> tests) {
        //Setup adapter untuk RecyclerViewnya
        adapter = new TestResultAdapter(tests, this, true, true);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Finish sends back all of testResults, checked or not, under "dataResultTest", echoing the
     * launching intent's "request_code" or 0 if it had none. Back just finishes, leaving the
     * default RESULT_CANCELED.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        //Jika klik tombol selesai
        if (v.getId() == R.id.btnSelesai) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("dataResultTest", testResults);
            int REQUEST_CODE = getIntent().getIntExtra("request_code", DEFAULT_REQUEST_CODE);
            intent.putExtra("request_code", REQUEST_CODE);
            setResult(RESULT_OK, intent);
            finish();
        } else if(v.getId() == R.id.btn_back_menu) {
            finish();
        }
    }
}
