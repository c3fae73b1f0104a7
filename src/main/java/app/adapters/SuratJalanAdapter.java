/*
 * Shows a searchable list of SuratJalan rows with order id, name and date, each with a view
 * button. items is the list the RecyclerView displays, and it is the same list object the caller
 * passed in. allItems is a snapshot copied at construction. The filter always searches the
 * snapshot and rewrites items in place, so clearing the search restores every original row, and
 * the caller's list reflects the current filter.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.SuratJalan;

import java.util.ArrayList;
import java.util.List;

public class SuratJalanAdapter extends RecyclerView.Adapter implements Filterable {
    public final ArrayList<SuratJalan> items;
    /**
     * This snapshot is taken once in the constructor; rows added to the caller's list later are
     * not searched unless this field is replaced.
     */
    public ArrayList<SuratJalan> allItems;
    public SuratJalanClickListener listener;

    @SuppressLint("NotifyDataSetChanged")
    public SuratJalanAdapter(final ArrayList<SuratJalan> items, final SuratJalanClickListener listener){
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.listener = listener;
        notifyDataSetChanged();
    }

    public final Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<SuratJalan> filteredList = new ArrayList<>();
            // A null or empty query keeps every row. A query of only spaces passes this check,
            // trims to empty, and also matches every row because contains("") is true.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allItems);
            } else {
                String filterString = constraint.toString().toLowerCase().trim();
                for (SuratJalan item : allItems) {
                    // Matches a case-insensitive substring of the name or the order id; for
                    // example, the query " ab1 " becomes "ab1" and matches an order id of "AB12".
                    if (item.getNAME().toLowerCase().contains(filterString) || item.getHS_ID().toLowerCase().contains(filterString)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering. Clearing and refilling the shared
            // list, then notifying for the whole set, keeps getItemCount and the bound rows
            // consistent.
            items.clear();
            items.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
    @Override
    public Filter getFilter() {
        return filter;
    }

    public interface SuratJalanClickListener{

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_surat_jalan,parent,false);
        return new SuratJalanViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SuratJalanViewHolder sjHolder = (SuratJalanViewHolder) holder;
        final SuratJalan item = items.get(position);

        sjHolder.orderIdText.setText(String.format("Order ID: %s", item.getHS_ID()));
        sjHolder.patientNameText.setText(item.getNAME());
        // A new listener is made on each bind, so a recycled row's button acts on the item now
        // shown at this position.
        sjHolder.viewButton.setOnClickListener(new RowClickListener(listener,item));
        sjHolder.dateText.setText(item.getDATE());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SuratJalanViewHolder extends RecyclerView.ViewHolder{
        public final TextView orderIdText;
        public final TextView patientNameText;
        public final TextView viewButton;
        public final TextView dateText;

        public SuratJalanViewHolder(@NonNull View itemView) {
            super(itemView);
            orderIdText = itemView.findViewById(R.id.tvOrderId);
            patientNameText = itemView.findViewById(R.id.tvPatientName);
            viewButton = itemView.findViewById(R.id.tvViewSuratJalan);
            dateText = itemView.findViewById(R.id.tvTanggal);
        }
    }
}
