/*
 * Another click listener that dispatches on kind. Four constructors set kind 0 to 3 together with
 * an untyped owner and item, and onClick casts both back per branch. Kind 0 opens the order detail
 * screen for a history order, and kind 1 forwards a test to an open callback. Kind 2 loads log
 * book detail with the flag set to true, and the default branch flips a description panel.
 */
package app.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.listeners.OrderHistoryFragment;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.HistoryOrder;
import com.elvarix.prodiahomeservicev2.model.LogBookHistory;
import com.elvarix.prodiahomeservicev2.model.Test;

import bindings.DetailTestViewHolder;
import logbook.LogBookViewModel;
import state.ToggleState;

public final class HistoryClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors; any value above 2 reaches the default toggle branch.
     */
    public final int kind;
    public final Object ref;
    public final Object data;

    /**
     * Kind 0: onClick casts this listener to OrderHistoryFragment and uses its context to open the
     * detail screen.
     */
    public HistoryClickListener(HistoryOrderAdapter.OrderSelectListener listener, HistoryOrder order) {

        this.kind = 0;
        this.ref = listener;
        this.data = order;

    }
    public HistoryClickListener(TestResultAdapter.TestResultListener listener, Test data) {

        this.kind = 1;
        this.ref = listener;
        this.data = data;

    }

    public HistoryClickListener(LogBookViewModel ref, LogBookHistory logBookHistory) {

        this.kind = 2;
        this.ref = ref;
        this.data = logBookHistory;

    }

    public HistoryClickListener(ToggleState toggle, DetailTestViewHolder detailHolder) {

        this.kind = 3;
        this.ref = toggle;
        this.data = detailHolder;

    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                final var r = (OrderHistoryFragment) this.ref;
                HistoryOrder historyOrder = (HistoryOrder) this.data;
                Intent intent = new Intent(r.getContext(), DetailOrderActivity.class);
                Bundle bundle = new Bundle();
                // DetailOrderActivity is given the order ID under HS_ID; the empty Bundle added
                // next carries no extras, so HS_ID is the only value sent.
                intent.putExtra("HS_ID",historyOrder.getHS_ID());
                intent.putExtras(bundle);
                r.requireContext().startActivity(intent);
                break;
            }
            case 1: {
                final var r = (TestResultAdapter.TestResultListener) this.ref;
                r.onTestOpened((Test) this.data);
                break;
            }
            case 2: {
                final var r = (LogBookViewModel) this.ref;
                LogBookHistory logBookHistory = (LogBookHistory) this.data;
                // Passes true where the matching branch of ActionClickListener passes false.
                r.loadLogBookDetail(logBookHistory.getHsID(),true);
                break;
            }
            default: {
                ToggleState toggle = (ToggleState) this.ref;
                DetailTestViewHolder holder = (DetailTestViewHolder) this.data;
                // 0 means collapsed: a tap shows the description panel with an up arrow and stores
                // 1, and the next tap hides it again and stores 0.
                if (toggle.state == 0) {
                    holder.descriptionLayout.setVisibility(View.VISIBLE);
                    holder.descriptionArrow.setBackgroundResource(R.drawable.ic_arrow_up);
                    toggle.state = 1;
                } else {
                    holder.descriptionLayout.setVisibility(View.GONE);
                    holder.descriptionArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                    toggle.state = 0;
                }

                break;
            }
        }
    }

}
