/*
 * Shows a questionnaire for one order, identified by the HS_ID extra, and keeps the chosen answers
 * in the local database. onCreate reads the answers already stored for the order, then requests
 * the questions. The server returns flat rows of question/answer pairs, which are grouped into one
 * item per question text with its list of answers. These items, together with the stored answers,
 * go to TestConditionAdapter. saveAnswer is the listener method that inserts or updates one stored
 * answer per question and then re-reads the cache. onDestroy clears the adapter's static reference
 * to this screen.
 */
package com.elvarix.prodiahomeservicev2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import factory.ParamFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.TestConditionAdapter;
import appsupport.JwtUtils;
import base.BaseActivity;
import app.listeners.FinishClickListener;
import app.listeners.MultiActionClickListener;
import app.network.ApiClient;
import refresh.RefreshListener;
import session.SessionManager;

import com.elvarix.prodiahomeservicev2.model.Answer;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.Question;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.TestConditionLocal;
import com.elvarix.prodiahomeservicev2.model.TestConditionResponse;
import com.elvarix.prodiahomeservicev2.model.TestConditions;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.TestCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class TestConditionActivity extends BaseActivity implements TestConditionAdapter.TestConditionListener {
    /**
     * Shared instance from HomeServiceDatabase.getInstance, used for every read and write of
     * stored answers.
     */
    public HomeServiceDatabase database;
    public RecyclerView conditionList;
    public Button submitButton;
    public String hsId, outletId;
    public ApiRequest apiRequest;
    public RequestBody requestBody;
    public TestConditionAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public ImageView emptyImage;
    public ProgressBar progressBar;
    /**
     * Hold the question and answer ids of the most recent saveAnswer call.
     */
    public String answerId, questionId;
    /**
     * Cache of the answers stored for hsId. It is loaded in onCreate, passed to the adapter when
     * questions arrive, and re-read after each save.
     */
    public List<TestCondition> testConditions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_condition);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> userData = sessionManager.getUserDetails();
        // outletId is read from the session but is not used by any method here.
        outletId = userData.get("OutletId");
        ImageView imageBack = findViewById(R.id.btn_back_menu);
        imageBack.setOnClickListener(new FinishClickListener(this));

        hsId = getIntent().getStringExtra("HS_ID");
        database = HomeServiceDatabase.getInstance(getApplicationContext());
        testConditions = database.testConditionDao().getTestConditionByOrderId(hsId);

        conditionList = findViewById(R.id.rvTestCondition);
        submitButton = findViewById(R.id.btnKirim);
        emptyLayout = findViewById(R.id.layoutEmpty);
        emptyText = findViewById(R.id.tvEmpty);
        emptyImage = findViewById(R.id.ivEmpty);
        progressBar = findViewById(R.id.progressBar);
        refreshLayout = findViewById(R.id.swipeRefresh);
        apiRequest = new ApiRequest();
        requestBody = new RequestBody();

        // Retrofit on Android delivers callbacks later on the main thread, so the loading state
        // set below is in place before any handler runs.
        loadTestConditions(hsId);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        conditionList.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        submitButton.setOnClickListener(new MultiActionClickListener(this));
    }

    @Override
    public void saveAnswer(String questionId, String question, String answer, String answerId, String note) {
        this.questionId = questionId;
        this.answerId = answerId;

        boolean found = false;
        List<TestCondition> conditions = database.testConditionDao().getTestConditionByOrderId(hsId);
        TestCondition testCondition = new TestCondition();
        testCondition.setOrderId(hsId);
        testCondition.setQuestionId(questionId);
        testCondition.setQuestion(question);
        testCondition.setAnswerId(answerId);
        testCondition.setAnswer(answer);
        testCondition.setNote(note);

        // Update the stored answer for this question, otherwise store a new one
        if (!conditions.isEmpty()) {
            for (TestCondition condition : conditions) {
                if (condition.getQuestionId().equals(questionId)) {
                    found = true;
                    // The loop stops at the first matching questionId, so one write happens even
                    // if several stored rows share that id.
                    database.testConditionDao().update(testCondition);
                    break;
                }
            }
        }else {
            database.testConditionDao().insert(testCondition);
            found = true;
        }

        if (!found){
            database.testConditionDao().insert(testCondition);
        }

        // Re-read so the cache reflects the write just made.
        testConditions = database.testConditionDao().getTestConditionByOrderId(hsId);
    }

    /**
     * Sends a one-element request whose P1 is the order id. It serves both the first load and
     * pull-to-refresh through RefreshListener.
     */
    public final void loadTestConditions(String hsId){
        Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID", "1", "2", "test_conditions");
        apiRequest.setP1(hsId);
        ArrayList<ApiRequest> apiRequests = new ArrayList<>();
        apiRequests.add(apiRequest);

        requestBody.setParam1(param1);
        requestBody.setParam2(apiRequests);

        ApiClient.buildLegacyApi(this)
                .fetchTestConditions(requestBody)
                .enqueue(new Callback<TestConditionResponse>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponse(Call<TestConditionResponse> call, Response<TestConditionResponse> response) {
                        // Only 2xx responses get here. The status of the first response1 entry
                        // then selects an error view, a not-found view, or the question list.
                        if (response.isSuccessful()) {
                            refreshLayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                            conditionList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // "ERROR" and "FAILED" each show the empty layout with a different
                            // message. Any other status goes on to read the rows.
                            String status = response.body().getResponse1().get(0).getCekStatus();
                            if (status.equals("ERROR")){
                                conditionList.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyImage.setImageDrawable(ContextCompat.getDrawable(TestConditionActivity.this, R.drawable.image_unavailable));
                                emptyText.setText("Terjadi kesalahan, silahkan coba lagi");
                            }else if (status.equals("FAILED")){
                                conditionList.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyImage.setImageDrawable(ContextCompat.getDrawable(TestConditionActivity.this, R.drawable.image_unavailable));
                                emptyText.setText("Data tidak ditemukan");
                            }else{
                                if (response.body().getTestConditions().size() > 0) {
                                    List<TestConditions> resource = response.body().getTestConditions();
                                    // Rows are grouped by question text, not by id. For example,
                                    // rows ("Fasting?", "Yes"), ("Fasting?", "No") and
                                    // ("Medication?", "None") give two keys, with answers [Yes,
                                    // No] and [None]. HashMap iteration order is unspecified, so
                                    // the question order on screen need not match the server's row
                                    // order.
                                    Map<String, List<Answer>> testCondition = new HashMap<>();
                                    for (TestConditions testConditions : resource) {
                                        if (!testCondition.containsKey(testConditions.getQuestion())) {
                                            List<Answer> answers = new ArrayList<>();

                                            Answer answer = new Answer();
                                            answer.setAnswerId(testConditions.getAnswerId());
                                            answer.setAnswer(testConditions.getAnswer());

                                            answers.add(answer);
                                            testCondition.put(testConditions.getQuestion(), answers);
                                        }else {
                                            List<Answer> answers = testCondition.get(testConditions.getQuestion());
                                            Answer answer = new Answer();
                                            answer.setAnswerId(testConditions.getAnswerId());
                                            answer.setAnswer(testConditions.getAnswer());
                                            answers.add(answer);
                                        }
                                    }

                                    // For each distinct text, the id comes from the first row
                                    // carrying that text, so rows with the same text but different
                                    // ids share one id.
                                    List<Question> questions = new ArrayList<>();
                                    for (String question : testCondition.keySet()) {
                                        for (TestConditions testConditions : resource) {
                                            if (question.equals(testConditions.getQuestion())) {
                                                Question questionItem = new Question();
                                                questionItem.setQuestionId(testConditions.getQuestionId());
                                                questionItem.setQuestion(testConditions.getQuestion());
                                                questions.add(questionItem);
                                                break;
                                            }
                                        }
                                    }

                                    ArrayList<TestConditionLocal> testConditionLocals = new ArrayList<>();
                                    for (Map.Entry<String, List<Answer>> group : testCondition.entrySet()) {
                                        String key = group.getKey();
                                        List<Answer> value = group.getValue();

                                        TestConditionLocal testConditionLocal = new TestConditionLocal();
                                        testConditionLocal.setQuestion(key);
                                        // Looks up the id collected above. Because keys and
                                        // questions come from the same texts, every group finds a
                                        // match.
                                        for (Question questionItem : questions){
                                            if (key.equals(questionItem.getQuestion())){
                                                testConditionLocal.setQuestionId(questionItem.getQuestionId());
                                                break;
                                            }
                                        }
                                        testConditionLocal.setAnswer(value);
                                        testConditionLocals.add(testConditionLocal);
                                    }

                                    // The stored answers go in with the questions, so the adapter
                                    // can show earlier choices and report new ones through
                                    // saveAnswer.
                                    adapter = new TestConditionAdapter(TestConditionActivity.this, testConditionLocals, TestConditionActivity.this, testConditions);
                                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                                    conditionList.setLayoutManager(layoutManager);
                                    conditionList.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    submitButton.setVisibility(View.VISIBLE);
                                    // Returning here keeps the submit button visible only when the
                                    // question list is shown.
                                    return;
                                }else {
                                    conditionList.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // Reached for "ERROR", "FAILED" or an empty row list, so submitting is
                            // unavailable in every empty state.
                            submitButton.setVisibility(View.GONE);
                        } else {
                            // A non-2xx status is handled as an expired session. The refresh
                            // spinner and progress bar are left as they were.
                            JwtUtils.showReloginDialog(TestConditionActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<TestConditionResponse> call, Throwable t) {
                        // A network or conversion failure stops the refresh spinner and shows the
                        // connection error message.
                        refreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        conditionList.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyImage.setImageDrawable(ContextCompat.getDrawable(TestConditionActivity.this, R.drawable.image_unavailable));
                        emptyText.setText("Terjadi Kesalahan Koneksi, Coba Lagi");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter keeps its screen in a static field; a destroyed screen is let go.
        if (TestConditionAdapter.activity == this) {
            TestConditionAdapter.activity = null;
        }
    }
}
