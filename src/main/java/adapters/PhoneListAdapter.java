/*
 * Shows phone numbers as rows of row_item_phone, each with its number in tvPhoneNumber.
 * RecyclerView asks onCreateViewHolder for row views, onBindViewHolder fills them from phoneList
 * by position and hooks up the tap, and getItemCount reports the list size. Because phoneList is
 * public and mutable, rows and counts only stay in step if every change is followed by a notify
 * call.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists phone numbers; tapping a row hands its number to onClick. The owner fills phoneList and
 * notifies.
 */
public final class PhoneListAdapter extends RecyclerView.Adapter<PhoneListAdapter.PhoneViewHolder> {
    /**
     * List order is row order: position n shows phoneList.get(n).
     */
    public final ArrayList<String> phoneList = new ArrayList<>();
    public final Function1<String, Unit> onClick;

    public PhoneListAdapter(Function1<String, Unit> onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching here would
        // give the view a parent twice and throw.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_phone, parent, false);
        return new PhoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneViewHolder holder, int position) {
        String number = phoneList.get(position);
        holder.phoneText.setText(number);
        // The lambda captures the number read at bind time, so a recycled holder gets a fresh
        // listener carrying its new row's number.
        holder.itemView.setOnClickListener(v -> onClick.invoke(number));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero, so no rows are drawn.
        return phoneList.size();
    }

    public static final class PhoneViewHolder extends RecyclerView.ViewHolder {
        public final TextView phoneText;

        public PhoneViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused for every row bound to it.
            phoneText = itemView.findViewById(R.id.tvPhoneNumber);
        }
    }
}
