/*
 * RecyclerView adapter that shows each string of its items list as one bulleted row. The list is
 * public and mutable. Callers change it and then call notifyDataSetChanged themselves, because the
 * adapter never notifies on its own.
 */
package testinfo;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;

import java.util.ArrayList;

/**
 * Lists the preparations of a test (one name per row) on the test detail screen. The caller fills
 * items and calls notifyDataSetChanged.
 */
public final class PrepListAdapter extends RecyclerView.Adapter<PrepListAdapter.PrepViewHolder> {
    public final ArrayList<String> items = new ArrayList<>();

    @NonNull
    @Override
    public PrepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_preparation, parent, false);
        return new PrepViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PrepViewHolder holder, int position) {
        // Each name gets a bullet and a space in front, so "Fasting" shows as "• Fasting".
        holder.nameText.setText("\u2022 " + items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PrepViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public PrepViewHolder(@NonNull View itemView) {
            super(itemView);
            // The TextView is looked up once per holder and reused on every bind.
            nameText = itemView.findViewById(R.id.tvPreparationName);
        }
    }
}
