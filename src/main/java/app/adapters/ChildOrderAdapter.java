/*
 * Shows child orders in a RecyclerView, one row per entry with only the patient name. Each row
 * opens its order through RowClickListener kind 0. The adapter holds the caller's list by
 * reference, so later changes to that list appear only after a notify call on the adapter.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.ChildOrder;

import java.util.ArrayList;

public class ChildOrderAdapter extends RecyclerView.Adapter {

    public final ArrayList<ChildOrder> orders;
    public ClickListener listener;

    @SuppressLint("NotifyDataSetChanged")
    public ChildOrderAdapter(ArrayList<ChildOrder> orders, ClickListener listener) {
        this.orders = orders;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_child_order, parent, false);
        return new ChildOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildOrderViewHolder viewHolder = (ChildOrderViewHolder) holder;
        ChildOrder data = orders.get(position);

        ClickListener listener = this.listener;

        viewHolder.bind(data, listener);
    }
    /**
     * Has no methods; RowClickListener casts the object behind it to DetailOrderActivity, so the
     * listener passed in must be that activity.
     */
    public interface ClickListener {}
    public static class ChildOrderViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;


        public ChildOrderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvOrderName);

        }

        public void bind(ChildOrder data, ClickListener listener) {

            nameText.setText(data.getPATIENT_NAME());

            // A new RowClickListener is set on every bind, because a recycled holder receives a
            // different order each time.
            itemView.setOnClickListener(
                    new RowClickListener(listener,
                            data)
            );
        }
    }
}
