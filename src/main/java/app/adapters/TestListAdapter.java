/*
 * Shows a searchable list of tests, each row giving the test name with its net value and tags for
 * PPN and education data. Tapping a row passes the test and the click listener to
 * ToggleClickListener. items is the caller's list and is the one displayed, while allItems is a
 * copy taken at construction. The filter searches that copy by test name and refills items in
 * place, so the caller's list also ends up holding only the matching tests.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ToggleClickListener;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.Test;

import java.util.ArrayList;
import java.util.List;

public class TestListAdapter extends RecyclerView.Adapter implements Filterable {
    public final ArrayList<Test> items;
    /**
     * This copy is not refreshed when the caller's list changes after construction, so tests added
     * later are missed by the filter.
     */
    public ArrayList<Test> allItems;
    public TestClickListener listener;

    @SuppressLint("NotifyDataSetChanged")
    public TestListAdapter(final ArrayList<Test> items, final TestClickListener listener){
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.listener = listener;
        notifyDataSetChanged();
    }

    public final Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Test> filteredList = new ArrayList<>();
            // A null or empty query restores the full snapshot, and a query of only spaces trims
            // to empty and matches every test.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allItems);
            } else {
                String filterString = constraint.toString().toLowerCase().trim();
                for (Test item : allItems) {
                    // Matches a case-insensitive substring of the name only; for example, "gluc"
                    // matches "Glucose Fasting".
                    if (item.getTEST_NAME().toLowerCase().contains(filterString)) {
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
            // Refills the same list the adapter reads in getItemCount and onBindViewHolder, then
            // redraws all rows.
            items.clear();
            items.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
    @Override
    public Filter getFilter() {
        return filter;
    }

    public interface TestClickListener{
        void onTestChecked(Test test);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_test,parent,false);
        return new TestViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TestViewHolder testItemHolder = (TestViewHolder)holder;
        final Test test = items.get(position);

        testItemHolder.nameText.setText(String.format("%s (%s)", test.getTEST_NAME(), test.getNetInString()));

        // parseBoolean ignores case and returns false for null or any other text, so "TRUE" shows
        // the tag while "yes" hides it.
        boolean ppnTag = Boolean.parseBoolean(test.getPPN());
        if(ppnTag)
            testItemHolder.ppnText.setVisibility(View.VISIBLE);
        else
            testItemHolder.ppnText.setVisibility(View.GONE);

        // Unlike the PPN check, this needs exactly "true", so "TRUE" hides the tag; both branches
        // set visibility explicitly because recycled holders keep their last state.
        if(test.getEducateData().equals("true"))
            testItemHolder.educateText.setVisibility(View.VISIBLE);
        else
            testItemHolder.educateText.setVisibility(View.GONE);

        // A fresh listener on each bind ties the row click to the test now shown.
        testItemHolder.itemView.setOnClickListener(new ToggleClickListener(listener,test));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TestViewHolder extends RecyclerView.ViewHolder{
        public final TextView nameText;
        public final TextView ppnText;
        public final TextView educateText;
        public TestViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvTestName);
            ppnText = itemView.findViewById(R.id.tagPPN);
            educateText = itemView.findViewById(R.id.tagEducate);
            RelativeLayout mainLayout = itemView.findViewById(R.id.layoutMain);
        }
    }
}
