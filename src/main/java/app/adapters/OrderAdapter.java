/*
 * Shows orders in a RecyclerView, one row_order_item row each. onCreateViewHolder inflates the row
 * into an OrderViewHolder, and onBindViewHolder gives that holder the order at the position plus
 * the two listeners passed to the constructor. setData fills the texts, source icon, status tag
 * and chat badge. It then attaches a ListItemClickListener to the row and a
 * MultiActionClickListener to the chat button, which finds the chat room through the holder's
 * database before calling the chat listener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.model.Status;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the given list itself, not a copy; binding and getItemCount read it
     * directly.
     */
    public ArrayList<Order> orders;

    public OnOrderClickListener orderClickListener;
    public OnOrderChatListener chatClickListener;

    @SuppressLint("NotifyDataSetChanged")
    public OrderAdapter(ArrayList<Order> orders,
                        OnOrderClickListener orderClickListener,
                        OnOrderChatListener chatClickListener) {
        this.orders = orders;
        this.orderClickListener = orderClickListener;
        this.chatClickListener = chatClickListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_order_item, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int position) {
        Order order = orders.get(position);
        // The holder cast below holds because onCreateViewHolder only ever creates
        // OrderViewHolder.
        OnOrderClickListener orderClickListener = this.orderClickListener;
        OnOrderChatListener chatClickListener = this.chatClickListener;
        ((OrderAdapter.OrderViewHolder) holder).setData(order, orderClickListener, chatClickListener);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("StaticFieldLeak")
        public HomeServiceDatabase database;
        public final TextView hsIdText;
        public final TextView patientNameText;
        public final TextView addressText;
        public final TextView statusText;
        public final TextView dateText;
        public final TextView timeText;
        public final TextView priceText;
        public final ImageView paidStatusIcon;
        public final ConstraintLayout chatButton;
        public final TextView chatNotifText;
        public final LinearLayout timeLayout;
        public final TextView orderIdText;

        @SuppressLint("WrongViewCast")
        public OrderViewHolder(View view) {
            super(view);
            database = HomeServiceDatabase.getInstance(view.getContext());
            hsIdText = view.findViewById(R.id.text_hs_id);
            patientNameText = view.findViewById(R.id.tvPatientName);
            addressText = view.findViewById(R.id.tvPatientAddress);
            statusText = view.findViewById(R.id.text_status);
            dateText = view.findViewById(R.id.tvDate);
            timeText = view.findViewById(R.id.tvTime);
            priceText = view.findViewById(R.id.tvPrice);
            TextView patientAmountText = view.findViewById(R.id.tvJumlahPasien);
            LinearLayout patientAmountLayout = view.findViewById(R.id.layoutJumlahPasien);
            paidStatusIcon = view.findViewById(R.id.iv_paid_status);
            chatButton = view.findViewById(R.id.cl_btn_chat);
            timeLayout = view.findViewById(R.id.ll2jamPP);
            chatNotifText = view.findViewById(R.id.tv_notif_chat);
            orderIdText = view.findViewById(R.id.tv_order_id);
        }

        @SuppressLint("NonConstantResourceId")
        void setData(Order order,
                     OnOrderClickListener orderClickListener,
                     OnOrderChatListener chatClickListener) {
            int drawableId;
            // A switch on a String throws NullPointerException for a null source. Any source not
            // listed here gets the default list icon.
            switch (order.getORDER_SOURCE()) {
                case "MOBILE":
                    drawableId = R.drawable.source_ic_elvarix_mobile;
                    break;
                case "CONTACTCENTER":
                    drawableId = R.drawable.source_ic_contact_center;
                    break;
                case "HALODOC":
                    drawableId = R.drawable.source_icon_halodoc;
                    break;
                case "MOBILE_PHLEBO":
                    drawableId = R.drawable.source_icon_mobile_phlebo;
                    break;
                default:
                    drawableId = R.drawable.ic_elvarix_mobile_list;
            }
            paidStatusIcon.setImageResource(drawableId);
            hsIdText.setText(order.getHS_ID());
            patientNameText.setText(order.getPATIENT_NAME());
            addressText.setText(order.getADDRESS());
            statusText.setText(order.getSTATUS());
            dateText.setText(order.getSCHEDULE_DATE());
            timeText.setText(order.getJAM());
            priceText.setText(order.getTotalOmsetInRupiah());
            // The booking code line is hidden when the code is empty; getBOOKING_CODE must not
            // return null, since isEmpty is called on it.
            if (!order.getBOOKING_CODE().isEmpty()) {
                orderIdText.setVisibility(View.VISIBLE);
                orderIdText.setText(order.getBOOKING_CODE());
            } else {
                orderIdText.setVisibility(View.GONE);
            }

            // Holders are recycled, so every bind first resets the button to disabled and grey
            // before the status decides. Without this reset, a row could keep the enabled look of
            // an order it showed earlier.
            chatButton.setEnabled(false);
            chatButton.setBackgroundResource(R.drawable.rounded_grey_background);
            // The chat is open for every status but OPEN, RESCHEDULE and CANCEL, as in the badge
            // and room rules below.
            if (!(order.getSTATUS().equals("RESCHEDULE") || order.getSTATUS().equals("OPEN") || order.getSTATUS().equals(Status.CANCEL.toString()))) {
                chatButton.setEnabled(true);
                chatButton.setBackgroundResource(R.drawable.bg_btn_chat);
            }
            // The badge needs the order to be unread with a count above 0, and it stays hidden for
            // RESCHEDULE and OPEN. For example, an unread order with count 3 in ARRIVED shows "3",
            // while a read order shows nothing whatever its count.
            if (!order.getIsRead() && order.getCountChat() > 0) {
                if (!(order.getSTATUS().equals("RESCHEDULE") || order.getSTATUS().equals("OPEN"))) {
                    chatNotifText.setText(String.valueOf(order.getCountChat()));
                    chatNotifText.setVisibility(View.VISIBLE);
                } else {
                    chatNotifText.setVisibility(View.GONE);
                }
            } else {
                chatNotifText.setVisibility(View.GONE);
            }

            // Only the exact string "TRUE" shows the time layout; "true" or any other value hides
            // it.
            if (order.getPULANG_PERGI().equals("TRUE")) {
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                timeLayout.setVisibility(View.GONE);
            }
            // Fresh listeners are built on each bind, so they carry this row's current order
            // rather than the order the holder showed before.
            itemView.setOnClickListener(new ListItemClickListener(orderClickListener, order));
            chatButton.setOnClickListener(new MultiActionClickListener(OrderViewHolder.this, chatClickListener, order));
            // A status outside these seven, such as RESCHEDULE, sets no background here, so the
            // tag keeps whatever drawable it already had.
            if (order.getSTATUS().equals(Status.OPEN.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_open);
            } else if (order.getSTATUS().equals(Status.SCHEDULED.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_scheduled);
            } else if (order.getSTATUS().equals(Status.PROCESS.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_processed);
            } else if (order.getSTATUS().equals(Status.ARRIVED.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_arrived);
            } else if (order.getSTATUS().equals(Status.COLLECTED.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_collected);
            } else if (order.getSTATUS().equals(Status.AT_BRANCH.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_atbranch);
            } else if (order.getSTATUS().equals(Status.CANCEL.toString())) {
                statusText.setBackgroundResource(R.drawable.tag_status_canceled);
            }
        }
    }

    /**
     * Called through ListItemClickListener when a whole row is tapped.
     */
    public interface OnOrderClickListener {
        void onOrderClick(Order order);
    }

    /**
     * Called through MultiActionClickListener from the chat button, with roomId "" when no chat
     * room is stored for the order.
     */
    public interface OnOrderChatListener {
        void onChatClick(Order order, String roomId);
    }
}
