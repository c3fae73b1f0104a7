/*
 * Lets the user build a cart of tests for a contract. It takes candidate tests and an earlier
 * selection from the intent, splits the selection into educate and non-educate lists, and shows
 * one of them at a time in the result list. Checking a row calls onTestChecked, which either
 * removes the test from the cart or calls fetchAndAddTest. That method asks the legacy API for the
 * test's detail, refuses the test when it matches the cart or a packet's contents, and otherwise
 * adds it and rebuilds both lists. selectedTests, cartTests, panelDetails and the two partitions
 * are shared by all these paths, and refreshSummary keeps the price, count and finish button in
 * line with cartTests.
 */
package com.elvarix.prodiahomeservicev2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TestListAdapter;
import app.adapters.TestListAdapter.TestClickListener;
import app.adapters.TestResultAdapter;
import app.adapters.TestResultAdapter.TestResultListener;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog;
import app.listeners.ActionClickListener;
import app.listeners.NavClickListener;
import app.listeners.SearchTestDetailCallback;
import app.listeners.TestFilterWatcher;
import app.listeners.TestSearchWatcher;
import app.network.ApiClient;
import app.search.EditTextUtil;
import app.search.SearchTestResultCallback;

import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.DetailTest3;
import com.elvarix.prodiahomeservicev2.model.DetailTestResponse;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.Test;
import com.elvarix.prodiahomeservicev2.schedules.DetailTestActivity;
import com.elvarix.prodiahomeservicev2.schedules.TestTerpilihActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class SearchTestActivity extends AppCompatActivity implements TestClickListener, TestResultListener,
        View.OnClickListener {

    /**
     * Only one of these boxes is visible at a time, chosen by educateMode: the educate box drives
     * TestSearchWatcher and the non-educate box drives TestFilterWatcher.
     */
    public EditText searchEducateInput, searchNonEducateInput;

    /**
     * testRecyclerView holds availableTests and starts hidden; resultRecyclerView shows whatever
     * list setResultList was last given.
     */
    public RecyclerView testRecyclerView, resultRecyclerView;

    /**
     * selectedTests holds every pick, including unchecked educate entries; cartTests is the part
     * counted in price and total. educateTests and nonEducateTests split selectedTests on an
     * educate flag of "true" and are replaced with new lists rather than cleared, so any holder of
     * an old list keeps stale contents. availableTests holds the input tests not flagged educate,
     * and filteredTests is the list shown again after a refused add while the filter box has text.
     */
    public ArrayList<Test> selectedTests, cartTests, initialSelectedTests, inputTests,
            educateTests, nonEducateTests, availableTests, filteredTests;

    /**
     * panelDetails entries are matched to a packet by getPANEL_ID and dropped when that packet is
     * unchecked; detailResults holds the rows of the latest detail response.
     */
    public ArrayList<DetailTest3> panelDetails, detailResults;

    public LoadingDialog progressDialog;

    public LinearLayout emptyLayout;

    public Button educateAttemptButton, finishButton;

    public TestListAdapter testAdapter;

    public TestResultAdapter cartAdapter;

    /**
     * Starts false and is flipped only by the educate attempt button; it picks which partition is
     * shown after a toggle or an add.
     */
    public Boolean educateMode;

    /**
     * Both objects are reused by every detail fetch, which overwrites their fields just before
     * enqueuing.
     */
    public ApiRequest apiRequest;

    public RequestBody requestBody;

    public String contractId;

    public TextView totalText, priceText;

    public ImageView backButton;

    public static final int DEFAULT_CODE = 0;

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the result API requires. Results from both TestTerpilihActivity (code 104) and
     * DetailTestActivity (code 103) go to SearchTestResultCallback, which is handed this activity.
     */
    public ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new SearchTestResultCallback(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_test);

        apiRequest = new ApiRequest();
        requestBody = new RequestBody();
        progressDialog = new LoadingDialog(this);

        Bundle extras = getIntent().getExtras();

        // The three extras are read only when the intent carries any extras.
        if (extras != null) {
            inputTests = getIntent().getParcelableArrayListExtra("key");
            initialSelectedTests = getIntent().getParcelableArrayListExtra("selectedTest");
            contractId = getIntent().getStringExtra("contractId");
        }

        selectedTests = new ArrayList<>();
        cartTests = new ArrayList<>();
        educateTests = new ArrayList<>();
        nonEducateTests = new ArrayList<>();
        availableTests = new ArrayList<>();
        panelDetails = new ArrayList<>();
        detailResults = new ArrayList<>();
        educateMode = false;
        searchEducateInput = findViewById(R.id.etSearchEducate);
        searchNonEducateInput = findViewById(R.id.etSearchNonEducate);

        testRecyclerView = findViewById(R.id.recyclerViewTest);
        resultRecyclerView = findViewById(R.id.recyclerViewTestResult);
        ProgressBar bar = findViewById(R.id.progressBar);
        finishButton = findViewById(R.id.btnSelesai);
        emptyLayout = findViewById(R.id.layoutEmpty);
        backButton = findViewById(R.id.btn_back_menu);

        totalText = findViewById(R.id.tvTotal);
        priceText = findViewById(R.id.tvPrice);

        emptyLayout.setVisibility(View.GONE);

        educateAttemptButton = findViewById(R.id.btnEducateAttempt);
        educateAttemptButton.setText("Educate Attempt");
        educateAttemptButton.setTextColor(Color.parseColor("#5A5A5A"));
        educateAttemptButton.setBackgroundResource(R.drawable.rounded_grey_background);

        backButton.setOnClickListener(new ActionClickListener(this));

        // Tests flagged educate are never offered in the search list; they reach the selection
        // only through the intent.
        for (Test test : inputTests) {
            if (!test.getEducateData().equals("true")) {
                availableTests.add(test);
            }
        }

        // A prior selection is restored as it was: the cart gets the entries whose checked flag is
        // "true", and both partitions are built. For example, A (educate "true", checked "true")
        // and B (educate "false", checked "false") give cart [A], "Total : 1", educateTests [A]
        // and nonEducateTests [B].
        if (!initialSelectedTests.isEmpty()) {
            selectedTests.addAll(initialSelectedTests);

            for (Test selectedTest : initialSelectedTests) {
                if (selectedTest.getChecked().equals("true")) {
                    cartTests.add(selectedTest);
                }
            }

            priceText.setText(getTotalPrice());
            totalText.setText("Total : " + cartTests.size());

            educateTests = new ArrayList<>();
            nonEducateTests = new ArrayList<>();

            for (Test test : selectedTests) {
                if (test.getEducateData().equals("true")) {
                    educateTests.add(test);
                } else {
                    nonEducateTests.add(test);
                }
            }

            // educateMode was set false above and nothing changes it before this point, so the
            // non-educate list is the one shown here.
            if (educateMode) {
                setResultList(educateTests);
            } else {
                setResultList(nonEducateTests);
            }

            emptyLayout.setVisibility(View.GONE);
        } else {
            // With no prior selection, every input test flagged educate is selected but not added
            // to the cart. The price and total therefore start at zero.
            for (Test test : inputTests) {
                if (test.getEducateData().equals("true")) {
                    selectedTests.add(test);
                    educateTests.add(test);
                }
            }
        }

        // The toggle is offered only when at least one educate test is selected.
        if (educateTests.isEmpty()) {
            educateAttemptButton.setVisibility(View.GONE);
        } else {
            educateAttemptButton.setVisibility(View.VISIBLE);
        }

        refreshSummary();

        testAdapter = new TestListAdapter(availableTests, this);
        LinearLayoutManager testLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        testRecyclerView.setLayoutManager(testLayoutManager);
        testRecyclerView.setAdapter(testAdapter);
        testAdapter.notifyDataSetChanged();
        testRecyclerView.setVisibility(View.GONE);
        searchNonEducateInput.setVisibility(View.VISIBLE);
        // The educate box is cleared before the watchers are attached, so this setText reaches no
        // watcher.
        searchEducateInput.setText("");
        searchEducateInput.clearFocus();

        searchEducateInput.addTextChangedListener(new TestSearchWatcher(this));
        searchNonEducateInput.addTextChangedListener(new TestFilterWatcher(this));

        finishButton.setOnClickListener(this);
        educateAttemptButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEducateAttempt:
                // The keyboard is hidden using the window token of the clicked button.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  // Hide keyboard
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                ArrayList<Test> shownTests;
                // Each toggle rebuilds the partition it is about to show from selectedTests, so
                // adds and removals made since the last rebuild appear.
                if (!educateMode) {
                    educateAttemptButton.setTextColor(Color.parseColor("#000000"));
                    educateAttemptButton.setBackgroundResource(R.drawable.rounded_orange_background);

                    educateMode = true;
                    searchEducateInput.setVisibility(View.VISIBLE);

                    // The other box is cleared before it is hidden; because the watchers are
                    // already attached, this setText reaches TestFilterWatcher.
                    searchNonEducateInput.setText("");
                    searchNonEducateInput.setVisibility(View.GONE);
                    searchEducateInput.clearFocus();
                    searchEducateInput.setText("");

                    educateTests = new ArrayList<>();

                    for (Test test : selectedTests) {
                        if (test.getEducateData().equals("true")) {
                            educateTests.add(test);
                        }
                    }

                    shownTests = educateTests;
                } else {
                    educateAttemptButton.setTextColor(Color.parseColor("#5A5A5A"));
                    educateAttemptButton.setBackgroundResource(R.drawable.rounded_grey_background);

                    educateMode = false;
                    searchEducateInput.setVisibility(View.GONE);

                    searchNonEducateInput.setText("");
                    searchNonEducateInput.setVisibility(View.VISIBLE);
                    searchEducateInput.setText("");
                    searchEducateInput.clearFocus();

                    nonEducateTests = new ArrayList<>();

                    for (Test test : selectedTests) {
                        if (!test.getEducateData().equals("true")) {
                            nonEducateTests.add(test);
                        }
                    }

                    shownTests = nonEducateTests;
                }

                setResultList(shownTests);
                break;
            // Sends the whole selectedTests, including unchecked educate entries, not just the
            // cart, along with request code 104 and the contract id.
            case R.id.btnSelesai:
                Intent resultIntent = new Intent(this.getApplicationContext(), TestTerpilihActivity.class);
                resultIntent.putExtra("resultTest", selectedTests);
                resultIntent.putExtra("request_code", 104);
                resultIntent.putExtra("contractId", contractId);
                detailLauncher.launch(resultIntent, null);
                break;
        }
    }

    @Override
    public void onTestChecked(Test test) {
        // The checked flag is a string, so only "true" means checked and any other value takes the
        // add path.
        if (test.getChecked().equals("true")) {
            test.setChecked("false");

            // The loop breaks right after the removal because continuing a for-each over a
            // modified ArrayList throws ConcurrentModificationException. Only the first cart entry
            // matching both id and educate flag is removed.
            for (Test cart : cartTests) {
                if (cart.getTEST_ID().equals(test.getTEST_ID()) && cart.getEducateData().equals(test.getEducateData())) {
                    cartTests.remove(cart);
                    break;
                }
            }

            // Only a flag of exactly "false" takes this branch. Educate tests stay in
            // selectedTests and their partition, just unchecked.
            if (test.getEducateData().equals("false")) {
                for (Test selected : selectedTests) {
                    if (selected.getTEST_ID().equals(test.getTEST_ID()) && selected.getEducateData().equals(test.getEducateData())) {
                        nonEducateTests.remove(selected);
                        selectedTests.remove(selected);

                        // The shown list is edited only while the non-educate filter box is empty.
                        if (EditTextUtil.textEquals(searchNonEducateInput, "")) {
                            cartAdapter.tests.remove(selected);
                            cartAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }

            // Drop the packet contents that belonged to the unchecked test
            Iterator<DetailTest3> iterator = panelDetails.iterator();
            // The iterator is used so that every detail row of the packet can be removed during
            // the scan.
            while (iterator.hasNext()) {
                if (iterator.next().getPANEL_ID().equals(test.getTEST_ID())) {
                    iterator.remove();
                }
            }

            detailResults = new ArrayList<>();
        } else {
            // An add is not immediate. The test is checked only when the response arrives, so the
            // summary below still shows the old cart, and the response handler refreshes it again.
            fetchAndAddTest(test);
        }

        refreshSummary();
        priceText.setText(getTotalPrice());
        totalText.setText("Total : " + cartTests.size());
    }

    /**
     * The row's check box (TestResultAdapter): checks or unchecks the test as onTestChecked does.
     */
    @Override
    public void onEducateClicked(Test test) {
        // Passes the test straight on, so an educate row follows the same checked-flag toggle as a
        // search row.
        onTestChecked(test);
    }

    @Override
    public void onTestOpened(Test test) {
        // Passes the test, the current cart as compareTest, an origin tag, the contract id and
        // request code 103; the result returns through detailLauncher.
        Intent detail = new Intent(this.getApplicationContext(), DetailTestActivity.class);
        detail.putExtra("detailTest", test);
        detail.putParcelableArrayListExtra("compareTest", cartTests);
        detail.putExtra("isDataFrom", "scheduleSearch");
        detail.putExtra("contractId", contractId);
        detail.putExtra("request_code", 103);
        detailLauncher.launch(detail, null);
    }

    @Override
    public void onTestSelected(Test test) {

    }

    @Override
    public void onTestRemoved(Test test) {
        // Removal is by equals on the same object, from the shown list, the selection and the
        // cart, and the summary follows the cart. The partitions and panelDetails are left as
        // they are.
        cartAdapter.tests.remove(test);
        cartAdapter.notifyDataSetChanged();

        selectedTests.remove(test);
        cartTests.remove(test);
        refreshSummary();
    }

    public String getTotalPrice() {
        // Sums getNet over the cart only and formats the sum in the currency format of
        // Locale("in", "ID"). An empty cart gives that format's zero amount, and nets of 150000
        // and 75000 give the formatted value of 225000.
        Double prices = 0.0;

        for (Test test : cartTests) {
            prices += test.getNet();
        }

        return NumberFormat.getCurrencyInstance(new Locale("in", "ID")).format(prices);
    }

    public final void fetchAndAddTest(Test test) {
        // The loading dialog opened here is dismissed in both onResponse and onFailure.
        progressDialog.show();

        Param1 param1 = new Param1();
        param1.setType("01");
        param1.setAppId("YOUR_APP_ID");
        param1.setParamIn("2");
        param1.setParamOut("4");
        param1.setAction("get_test_detail");

        // The shared apiRequest gets the test id and contract id, so the request always describes
        // the test most recently passed in.
        apiRequest.setP1(test.getTEST_ID());
        apiRequest.setP2(contractId);

        ArrayList<ApiRequest> apiRequests = new ArrayList<>();
        apiRequests.add(apiRequest);

        requestBody.setParam1(param1);
        requestBody.setParam2(apiRequests);

        // Retrofit's enqueue runs the request off the main thread, and on Android it delivers the
        // callback on the main thread. That is why the handler can touch views and the shared
        // lists directly.
        ApiClient.buildLegacyApi(this).fetchTestDetail(requestBody).enqueue(new Callback<DetailTestResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<DetailTestResponse> call, Response<DetailTestResponse> response) {
                // The dialog is dismissed first so that every outcome closes it. An unsuccessful
                // response shows a toast, while a successful one with a null body does nothing
                // else.
                progressDialog.dismiss();
                boolean alreadyInCart = false;

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ArrayList<DetailTest3> response4 = response.body().getResponse4();

                        detailResults = new ArrayList<>();
                        // An empty response4, or one whose first row has getEMPTY equal to "-",
                        // leaves detailResults empty, so packet checks that need detail rows find
                        // nothing.
                        if (!response4.isEmpty() && !response4.get(0).getEMPTY().equals("-")) {
                            detailResults.addAll(response4);
                        }

                        // Check whether the test, or a test inside a packet (PST/BDL), is already in the cart
                        if (!cartTests.isEmpty()) {
                            // The scan stops at the first match in all four cases. For a cart
                            // packet with a new packet, any detail name found in panelDetails
                            // counts. For a cart packet with a single test, the test's name in
                            // panelDetails counts. For a single cart test with a new packet, any
                            // detail name equal to a cart test name counts. For two single tests,
                            // equal names count. For example, a cart holding single test "X" and a
                            // new packet whose detail has a row named "X" is refused.
                            inner:
                            for (Test cart : cartTests) {
                                if (cart.getTEST_ID().contains("PST") || cart.getTEST_ID().contains("BDL")) {
                                    if (test.getTEST_ID().contains("PST") || test.getTEST_ID().contains("BDL")) {
                                        if (!detailResults.isEmpty()) {
                                            for (DetailTest3 list : detailResults) {
                                                for (DetailTest3 packet : panelDetails) {
                                                    if (list.getTEST_NAME().equals(packet.getTEST_NAME())) {
                                                        alreadyInCart = true;

                                                        break inner;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (!panelDetails.isEmpty()) {
                                            for (DetailTest3 packet : panelDetails) {
                                                if (packet.getTEST_NAME().equals(test.getTEST_NAME())) {
                                                    alreadyInCart = true;

                                                    break inner;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (test.getTEST_ID().contains("PST") || test.getTEST_ID().contains("BDL")) {
                                        if (!detailResults.isEmpty()) {
                                            for (DetailTest3 list : detailResults) {
                                                for (Test cartTest : cartTests) {
                                                    if (list.getTEST_NAME().equals(cartTest.getTEST_NAME())) {
                                                        alreadyInCart = true;

                                                        break inner;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (cart.getTEST_NAME().equals(test.getTEST_NAME())) {
                                            alreadyInCart = true;

                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // The cart always gets the test. selectedTests gets it only when no entry
                        // has the same name and educate flag, which avoids a second copy of a
                        // restored entry.
                        if (!alreadyInCart) {
                            test.setChecked("true");

                            boolean duplicate = false;

                            for (Test selected : selectedTests) {
                                if (selected.getTEST_NAME().equals(test.getTEST_NAME()) && selected.getEducateData().equals(test.getEducateData())) {
                                    duplicate = true;
                                    break;
                                }
                            }

                            if (!duplicate) {
                                selectedTests.add(test);
                            }

                            cartTests.add(test);

                            // Both partitions are rebuilt from selectedTests. Entries with the new
                            // test's id are marked checked, and educate ones are also marked
                            // educated when their flag matches.
                            educateTests = new ArrayList<>();
                            nonEducateTests = new ArrayList<>();

                            for (Test list : selectedTests) {
                                if (list.getEducateData().equals("true")) {
                                    if (list.getTEST_ID().equals(test.getTEST_ID()) && list.getEducateData().equals(test.getEducateData())) {
                                        list.setChecked("true");
                                        list.setIsEducated("true");
                                    }

                                    educateTests.add(list);
                                } else {
                                    if (list.getTEST_ID().equals(test.getTEST_ID())) {
                                        list.setChecked("true");
                                    }

                                    nonEducateTests.add(list);
                                }
                            }

                            // Packets need their contents loaded as well
                            if (test.getTEST_ID().contains("PST") || test.getTEST_ID().contains("BDL")) {
                                // A second request goes out for the same id with the same
                                // parameters, handled by SearchTestDetailCallback, which is given
                                // this activity; the dialog is shown again for it.
                                progressDialog.show();

                                Param1 packetParam = new Param1();
                                packetParam.setType("01");
                                packetParam.setAppId("YOUR_APP_ID");
                                packetParam.setParamIn("2");
                                packetParam.setParamOut("4");
                                packetParam.setAction("get_test_detail");

                                apiRequest.setP1(test.getTEST_ID());
                                apiRequest.setP2(contractId);

                                ArrayList<ApiRequest> packetRequests = new ArrayList<>();
                                packetRequests.add(apiRequest);

                                requestBody.setParam1(packetParam);
                                requestBody.setParam2(packetRequests);

                                ApiClient.buildLegacyApi(SearchTestActivity.this).fetchTestDetail(requestBody)
                                        .enqueue(new SearchTestDetailCallback(SearchTestActivity.this));
                            }
                        } else {
                            // A refused test stays unchecked. The message dialog has only a
                            // confirm button, whose NavClickListener is given the dialog itself.
                            MessageDialog messageDialog = new MessageDialog(SearchTestActivity.this);
                            NavClickListener confirmListener = new NavClickListener(messageDialog);
                            messageDialog.title = "Test sudah ada dalam keranjang";
                            messageDialog.denyText = null;
                            messageDialog.confirmText = "Ok";
                            messageDialog.denyListener = null;
                            messageDialog.confirmListener = confirmListener;
                            messageDialog.show();

                            // While the filter box has text, the filtered list is shown again in
                            // place of the partitions.
                            if (!EditTextUtil.textEquals(searchNonEducateInput, "")) {
                                setResultList(filteredTests);
                            }
                        }

                        // The visible list is rebuilt after an add: the educate list in educate
                        // mode, the non-educate list while its search box is empty.
                        if (educateMode) {
                            setResultList(educateTests);
                        } else if (EditTextUtil.textEquals(searchNonEducateInput, "")) {
                            setResultList(nonEducateTests);
                        }

                        // Runs after both the add and the refuse paths, so the summary always
                        // follows cartTests.
                        refreshSummary();
                        priceText.setText(getTotalPrice());
                        totalText.setText("Total : " + cartTests.size());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DetailTestResponse> call, Throwable t) {
                progressDialog.dismiss();
                // On a network failure nothing changes except the toast, and the test stays
                // unchecked.
                Toast.makeText(getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setResultList(ArrayList<Test> results) {
        // A new adapter is built on each call, so cartAdapter always refers to the list shown most
        // recently. onTestChecked and onTestRemoved edit its tests list directly.
        cartAdapter = new TestResultAdapter(results, this, true, false);
        resultRecyclerView.setVisibility(View.VISIBLE);
        testRecyclerView.setVisibility(View.GONE);
        LinearLayoutManager cartLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        resultRecyclerView.setLayoutManager(cartLayoutManager);
        resultRecyclerView.setAdapter(cartAdapter);
        cartAdapter.notifyDataSetChanged();
    }

    public final void refreshSummary() {
        // The finish button is hidden while the cart is empty, so an empty selection can't be sent
        // on.
        if (cartTests.isEmpty()) {
            finishButton.setVisibility(View.GONE);
        } else {
            finishButton.setVisibility(View.VISIBLE);
        }

        priceText.setText(getTotalPrice());
        totalText.setText("Total : " + cartTests.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the activity's window if the activity
        // is destroyed while a request is still pending.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
