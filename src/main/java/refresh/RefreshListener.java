package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvarix.prodiahomeservicev2.TestConditionActivity;

/**
 * Pull to refresh on the test-condition screen: asks the server for the questions again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TestConditionActivity activity;

    public RefreshListener(TestConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadTestConditions(activity.hsId);
    }
}
