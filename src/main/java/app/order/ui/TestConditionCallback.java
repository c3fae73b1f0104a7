package app.order.ui;

import af.b_2;
import af.d_2;
import af.z_2;

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.Response;
import com.elvarix.prodiahomeservicev2.model.TestConditionResponse;

import java.util.ArrayList;

/**
 * Stores the test conditions on the activity and derives hasTestConditions from the reply status.
 */
public class TestConditionCallback implements d_2<TestConditionResponse> {

  public final DetailOrderActivity activity;

  @Override
  public void a(b_2<TestConditionResponse> apiCall,
      z_2<TestConditionResponse> response) {
    if (response.a()) {
      activity.testConditions = response.b.getTestConditions();

      ArrayList<Response> responses = response.b.getResponse1();
      // "FAILED" forces hasTestConditions false whatever the list holds. Otherwise it is true only
      // for a non-empty list. The first response entry must exist.
      if (responses.get(0).getCekStatus().equals("FAILED")) {
        activity.hasTestConditions = false;
      } else {
        activity.hasTestConditions = response.b.getTestConditions().size() > 0;
      }
    } else {
      if (!activity.isFinishing()) {
        activity.errorHandler.h();
      }
    }
  }

  @Override
  public void b(b_2<TestConditionResponse> apiCall, Throwable t) {
    // hasTestConditions keeps its previous value on failure.
    t.getMessage();
  }

  public TestConditionCallback(DetailOrderActivity activity) {
    this.activity = activity;
  }
}
