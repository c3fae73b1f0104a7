/*
 * Serves three click actions with one class, chosen by mode. Mode 0 expands or collapses the
 * benefit text, and mode 1 the detail layout, each swapping its arrow icon. Mode 2, which only the
 * first constructor sets, passes a test to SearchTestActivity.onTestChecked. The untyped primary
 * and secondary fields are cast to whatever the chosen mode expects.
 */
package app.calendar;

import android.view.View;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.model.Test;

import app.adapters.TestListAdapter;
import bindings.DetailTestViewHolder;
import state.ToggleState;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * This holds a ToggleState in modes 0 and 1, or the click listener in mode 2.
     */
    public final Object primary;
    /**
     * This holds the screen binding in modes 0 and 1, or the Test in mode 2.
     */
    public final Object secondary;

    public ToggleClickListener(TestListAdapter.TestClickListener listener, Test test) {
        this.mode = 2;
        this.primary = listener;
        this.secondary = test;
    }

    /**
     * The mode is expected to be 0 or 1, because the default branch would cast these arguments as
     * a listener and a test.
     */
    public ToggleClickListener(ToggleState toggleState, DetailTestViewHolder binding, int mode) {
        this.mode = mode;
        this.primary = toggleState;
        this.secondary = binding;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ToggleState toggleBenefit = (ToggleState) this.primary;
                DetailTestViewHolder binding = (DetailTestViewHolder) this.secondary;
                // State 0 means collapsed. A click on a collapsed section shows it and sets the
                // state to 1; the next click hides it and sets it back to 0. The state lives on
                // the shared ToggleState object, so it persists across clicks.
                if (toggleBenefit.state == 0) {
                    binding.benefitText.setVisibility(View.VISIBLE);
                    binding.benefitArrow.setBackgroundResource(R.drawable.ic_arrow_up);
                    toggleBenefit.state = 1;
                } else {
                    binding.benefitText.setVisibility(View.GONE);
                    binding.benefitArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                    toggleBenefit.state = 0;
                }
                return;
            }
            case 1: {
                ToggleState toggleDetail = (ToggleState) this.primary;
                DetailTestViewHolder binding = (DetailTestViewHolder) this.secondary;
                // This follows the same 0/1 cycle as the benefit branch, but for the detail layout
                // and its arrow.
                if (toggleDetail.state == 0) {
                    binding.detailLayout.setVisibility(View.VISIBLE);
                    binding.detailArrow.setBackgroundResource(R.drawable.ic_arrow_up);
                    toggleDetail.state = 1;
                } else {
                    binding.detailLayout.setVisibility(View.GONE);
                    binding.detailArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                    toggleDetail.state = 0;
                }
                return;
            }
            default: {
                TestListAdapter.TestClickListener listener = (TestListAdapter.TestClickListener) this.primary;
                Test test = (Test) this.secondary;
                ((SearchTestActivity) listener).onTestChecked(test);
                return;
            }
        }
    }
}
