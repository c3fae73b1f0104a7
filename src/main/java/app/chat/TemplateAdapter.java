/*
 * Shows a list of plain strings as tappable rows, one row layout and one holder type for every
 * item. items is read directly by position for both the count and binding, so any caller that
 * replaces or edits it must notify the adapter itself. Each bound row gets a
 * TemplateItemClickListener holding this adapter and the row position.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RowItemTemplateChatBinding;

import com.elvarix.prodiahomeservicev2.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import listeners.TemplateItemClickListener;

import views.ViewFinder;

public final class TemplateAdapter extends RecyclerView.Adapter {
    /**
     * Callback for a chosen template string, exposed for the click listener attached in
     * onBindViewHolder.
     */
    public final Function1<String, Unit> onItemClick;
    public ArrayList<String> items = new ArrayList();

    public TemplateAdapter(Function1<? super String, Unit> onItemClick) {
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root must be a LinearLayout containing tvMessage; if that child is absent, a
        // NullPointerException naming the resource id is thrown.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_template_chat, parent, false);
        LinearLayout root = (LinearLayout) inflate;
        TextView view = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvMessage);
        if (view != null) {
            RowItemTemplateChatBinding rowItemTemplateChatBinding = new RowItemTemplateChatBinding(root, root, view, 1);
            return new TemplateViewHolder(rowItemTemplateChatBinding);
        } else {
            String str = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvMessage));
            throw new NullPointerException(str);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns TemplateViewHolder.
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
        RowItemTemplateChatBinding binding = templateViewHolder.binding;
        binding.tvMessage.setText(items.get(position));
        // A new listener is made on every bind, so a recycled row always carries its current
        // position.
        binding.getRoot().setOnClickListener(new TemplateItemClickListener(this, position));
    }

    public static final class TemplateViewHolder extends RecyclerView.ViewHolder {
        public final RowItemTemplateChatBinding binding;

        public TemplateViewHolder(RowItemTemplateChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
