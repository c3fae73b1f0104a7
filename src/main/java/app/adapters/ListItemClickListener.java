/*
 * Carries four row and dialog taps in one View.OnClickListener: a constructor sets kind and stores
 * its two arguments, and onClick casts them back according to kind. Kind 0 hands an order to
 * OrderAdapter's click listener, and kind 1 tells the test result listener that a test was
 * removed. Kind 2 dismisses an error dialog and finishes HomeActivity, and kind 3 expands or
 * collapses a test's description section.
 */
package app.adapters;

import android.view.View;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.model.Test;
import bindings.DetailTestViewHolder;
import app.dialog.MessageDialog;
import state.ToggleState;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int kind;

    public final Object target;

    public final Object extra;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3: {
                ToggleState toggleDescription = (ToggleState) target;
                DetailTestViewHolder holder = (DetailTestViewHolder) extra;
                Intrinsics.checkNotNullParameter(toggleDescription, "$toggleDescription");
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Works like the preparation toggle in DispatchClickListener: 0 opens the section
                // and stores 1, and any other value closes it and stores 0.
                if (toggleDescription.state == 0) {
                    holder.descriptionLayout.setVisibility(View.VISIBLE);
                    holder.descriptionArrow.setBackgroundResource(R.drawable.ic_arrow_up);
                    toggleDescription.state = 1;
                } else {
                    holder.descriptionLayout.setVisibility(View.GONE);
                    holder.descriptionArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                    toggleDescription.state = 0;
                }
                return;
            }
            case 2: {
                HomeActivity activity = (HomeActivity) target;
                MessageDialog errorDialog = (MessageDialog) extra;
                // Only the activity is checked here; a null errorDialog throws
                // NullPointerException at dismiss, before finish runs.
                Objects.requireNonNull(activity);

                errorDialog.dismiss();
                activity.finish();
                return;
            }
            case 1: {
                TestResultAdapter.TestResultListener listener
                        = (TestResultAdapter.TestResultListener) target;
                Test test = (Test) extra;
                // Only forwards the test; what removal means is left to the listener.
                listener.onTestRemoved(test);
                return;
            }
            case 0: {
                OrderAdapter.OnOrderClickListener orderClickListener
                        = (OrderAdapter.OnOrderClickListener) target;
                Order order = (Order) extra;
                // OrderAdapter attaches this to each whole row, so the order is the one bound when
                // that row was last set up.
                orderClickListener.onOrderClick(order);
                return;
            }
        }
    }

    public ListItemClickListener(ToggleState toggleDescription, DetailTestViewHolder holder) {
        this.kind = 3;
        this.target = toggleDescription;
        this.extra = holder;
    }

    public ListItemClickListener(HomeActivity activity,
                                         MessageDialog errorDialog) {
        this.kind = 2;
        this.target = activity;
        this.extra = errorDialog;
    }

    public ListItemClickListener(TestResultAdapter.TestResultListener listener, Test test) {
        this.kind = 1;
        this.target = listener;
        this.extra = test;
    }

    public ListItemClickListener(OrderAdapter.OnOrderClickListener orderClickListener,
                               Order order) {
        this.kind = 0;
        this.target = orderClickListener;
        this.extra = order;
    }
}
