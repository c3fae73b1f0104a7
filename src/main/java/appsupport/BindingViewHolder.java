package appsupport;

import androidx.recyclerview.widget.RecyclerView;

import t1.a_2;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(a_2 binding) {
        // itemView is binding.a(). RecyclerView.ViewHolder rejects a null view with
        // IllegalArgumentException.
        super(binding.a());
    }
}
