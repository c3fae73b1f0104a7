package toggles;

import android.view.View;

import com.elvarix.prodiahomeservicev2.R;

import bindings.DetailTestViewHolder;
import state.ToggleState;

/**
 * Arrow of the preparation section on the test detail screen: shows or collapses the preparation
 * list, sharing its state with the section's label.
 */
public final class PrepareToggleListener implements View.OnClickListener {
    public final ToggleState toggle;
    public final DetailTestViewHolder binding;

    public PrepareToggleListener(ToggleState toggle, DetailTestViewHolder binding) {
        this.toggle = toggle;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // State 0 means collapsed.
        if (toggle.state == 0) {
            binding.prepareLayout.setVisibility(View.VISIBLE);
            binding.prepareArrow.setBackgroundResource(R.drawable.ic_arrow_up);
            toggle.state = 1;
        } else {
            binding.prepareLayout.setVisibility(View.GONE);
            binding.prepareArrow.setBackgroundResource(R.drawable.ic_arrow_down);
            toggle.state = 0;
        }
    }
}
