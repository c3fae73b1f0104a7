/*
 * Holds the binding for one log book history row, passing its root view to RecyclerView and
 * keeping the binding so the adapter can reach the row's views when binding.
 */
package app.logbook.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemHistoryLogbookBinding;

public final class LogBookHistoryViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemHistoryLogbookBinding binding;

    public LogBookHistoryViewHolder(ItemHistoryLogbookBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
