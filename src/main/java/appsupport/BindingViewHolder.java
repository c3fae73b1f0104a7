package appsupport;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(ViewBinding binding) {
        // itemView is binding.getRoot(). RecyclerView.ViewHolder rejects a null view with
        // IllegalArgumentException.
        super(binding.getRoot());
    }
}
