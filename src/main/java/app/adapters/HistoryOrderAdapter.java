/*
 * Renders history orders as RecyclerView rows. Each bind fills the row text from the order, picks
 * a source icon, sets the chat button's enabled state and background from the status, shows or
 * hides homeVisitLayout, and tints the status tag. Two listeners are shared by every row. Row taps
 * go through HistoryClickListener kind 0, which opens the order detail. Chat taps go through
 * MultiActionClickListener, which receives the holder, the handler and the order.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.HistoryOrder;
import com.elvarix.prodiahomeservicev2.model.Status;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;

import java.util.ArrayList;

public class HistoryOrderAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the adapter only reads it, by position, in onBindViewHolder.
     */
    public final ArrayList<HistoryOrder> orders;
    /**
     * Shared by all rows; HistoryClickListener casts it to OrderHistoryFragment on click.
     */
    public final OrderSelectListener selectListener;
    public final OrderActionHandler actionHandler;

    @SuppressLint("NotifyDataSetChanged")
    public HistoryOrderAdapter(ArrayList<HistoryOrder> orders, OrderSelectListener selectListener, OrderActionHandler actionHandler) {
        this.orders = orders;
        this.selectListener = selectListener;
        this.actionHandler = actionHandler;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_item, parent, false);
        return new HistoryOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryOrderViewHolder viewHolder = (HistoryOrderViewHolder) holder;

        HistoryOrder data = orders.get(position);
        OrderSelectListener selectListener = this.selectListener;
        OrderActionHandler actionHandler = this.actionHandler;

        viewHolder.bind(data, selectListener, actionHandler);
    }


    public static class HistoryOrderViewHolder extends RecyclerView.ViewHolder {

        public final ImageView sourceIcon;
        public final TextView hsIdText;
        public final TextView patientNameText;
        public final TextView addressText;
        public final TextView priceText;
        public final TextView statusText;
        public final TextView dateText;
        public final TextView timeText;
        public final ConstraintLayout chatButton;
        public HomeServiceDatabase database;
        public final LinearLayout homeVisitLayout;

        public HistoryOrderViewHolder(View itemView) {
            super(itemView);
            database = HomeServiceDatabase.getInstance(itemView.getContext());
            hsIdText = itemView.findViewById(R.id.text_hs_id);
            patientNameText = itemView.findViewById(R.id.tvPatientName);
            addressText = itemView.findViewById(R.id.tvPatientAddress);
            statusText = itemView.findViewById(R.id.text_status);
            dateText = itemView.findViewById(R.id.tvDate);
            timeText = itemView.findViewById(R.id.tvTime);
            priceText = itemView.findViewById(R.id.tvPrice);
            sourceIcon = itemView.findViewById(R.id.iv_paid_status);
            chatButton = itemView.findViewById(R.id.cl_btn_chat);
            homeVisitLayout = itemView.findViewById(R.id.ll2jamPP);
        }

        public void bind(HistoryOrder data, OrderSelectListener selectListener, OrderActionHandler actionHandler) {


            // ORDER_SOURCE must not be null, since a switch on a String throws
            // NullPointerException on null; any value not listed, including an empty one, gets the
            // default icon.
            switch (data.getORDER_SOURCE()) {
                case "MOBILE":
                    sourceIcon.setImageResource(R.drawable.source_ic_elvarix_mobile);
                    break;
                case "CONTACTCENTER":
                    sourceIcon.setImageResource(R.drawable.source_ic_contact_center);
                    break;
                case "HALODOC":
                    sourceIcon.setImageResource(R.drawable.source_icon_halodoc);
                    break;
                case "MOBILE_PHLEBO":
                    sourceIcon.setImageResource(R.drawable.source_icon_mobile_phlebo);
                    break;
                default:
                    sourceIcon.setImageResource(R.drawable.ic_elvarix_mobile_list);
            }
            hsIdText.setText(data.getHS_ID());
            patientNameText.setText(data.getPATIENT_NAME());
            addressText.setText(data.getADDRESS());
            statusText.setText(data.getSTATUS());
            dateText.setText(data.getSCHEDULE_DATE());
            // JAM must be non-null; an empty time is shown as a dash.
            timeText.setText(data.getJAM().isEmpty() ? "-" : data.getJAM());
            priceText.setText(data.getTotalOmsetInRupiah());

            itemView.setOnClickListener(
                    new HistoryClickListener(selectListener,
                            data)
            );

            // The holder itself is passed along with the handler and order, so the chat action can
            // reach this row's views.
            chatButton.setOnClickListener(
                    new MultiActionClickListener(this,
                            actionHandler,
                            data)
            );

            // Read once and reused both for the chat rule and for the status tag below; a null
            // status would throw at the first equals call.
            String status = data.getSTATUS();
            // Every row starts with the chat button disabled and grey; the statuses that can chat
            // enable it again.
            chatButton.setEnabled(false);
            chatButton.setBackgroundResource(R.drawable.rounded_grey_background);
            // The chat is open for every status but OPEN, RESCHEDULE and CANCEL.
            if (!(status.equals(Status.OPEN.toString()) || status.equals(Status.RESCHEDULE.toString()) || status.equals(Status.CANCEL.toString()))) {
                chatButton.setEnabled(true);
                chatButton.setBackgroundResource(R.drawable.bg_btn_chat);
            }

            // An exact, case-sensitive match on TRUE; any other value hides the layout. Both
            // branches set the visibility because holders are recycled.
            if (data.getPULANG_PERGI().equals("TRUE")) {
                homeVisitLayout.setVisibility(View.VISIBLE);
            } else {
                homeVisitLayout.setVisibility(View.GONE);
            }

            // A status outside these eight sets no background, so the tag keeps the one from its
            // previous bind or from the layout.
            if (status.equals(Status.OPEN.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_open);
            } else if (status.equals(Status.SCHEDULED.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_scheduled);
            } else if (status.equals(Status.PROCESS.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_processed);
            } else if (status.equals(Status.ARRIVED.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_arrived);
            } else if (status.equals(Status.COLLECTED.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_collected);
            } else if (status.equals(Status.AT_BRANCH.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_atbranch);
            } else if (status.equals(Status.COMPLETE.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_complete);
            } else if (status.equals(Status.CANCEL.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_canceled);
            }
        }
    }

    /**
     * Has no methods; the chat click listener receives it as it is, together with the holder and
     * the order.
     */
    public interface OrderActionHandler {
    }

    /**
     * Has no methods; the object behind it must be an OrderHistoryFragment for
     * HistoryClickListener's cast to succeed.
     */
    public interface OrderSelectListener {
    }
}
