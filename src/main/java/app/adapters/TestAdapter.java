/*
 * Lists tests in a RecyclerView as bulleted names, one row_item_pemeriksaan row each. Every row
 * gets a MultiActionListener built from the adapter's listener and that row's test. Because
 * binding happens anew in onBindViewHolder, a recycled row always carries the listener for the
 * test it currently shows.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.Test;
import app.listeners.MultiActionListener;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter {
    public final ArrayList<Test> tests;

    public OnTestClickListener testClickListener;

    @SuppressLint("NotifyDataSetChanged")
    public TestAdapter(ArrayList<Test> tests,
                       OnTestClickListener testClickListener) {
        this.tests = tests;
        this.testClickListener = testClickListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_pemeriksaan, parent, false);
        return new TestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder cast below holds because onCreateViewHolder only ever creates TestViewHolder.
        Test test = tests.get(position);
        OnTestClickListener listener = this.testClickListener;
        ((TestViewHolder) holder).setData(test, listener);
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    public static class TestViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public TestViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.textViewTest);
        }

        void setData(Test test, OnTestClickListener listener) {
            nameText.setText(String.format("\u2022 %s", test.getTEST_NAME()));
            itemView.setOnClickListener(new MultiActionListener(listener, test));
        }
    }

    /**
     * Declares no methods; this adapter only passes it on to MultiActionListener.
     */
    public interface OnTestClickListener {

    }

}
