/*
 * RecyclerView adapter that lists DetailTest3 items by test name and passes the tapped item to the
 * onClick function given at construction. The items list is public and filled by the caller. The
 * click handler is fixed for the adapter, while each bind installs a fresh row listener bound to
 * that row's item.
 */
package testinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.DetailTest3;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists the tests inside a packet on the test detail screen. Tapping a row hands its item to
 * onClick, which opens that test's own detail.
 */
public final class TestInfoAdapter extends RecyclerView.Adapter<TestInfoAdapter.InfoViewHolder> {
    public final ArrayList<DetailTest3> items = new ArrayList<>();
    public final Function1<DetailTest3, Unit> onClick;

    public TestInfoAdapter(Function1<DetailTest3, Unit> onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_test_info, parent, false);
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
        // The item is captured in a final local so that the listener reports the item bound now. A
        // recycled row gets a new listener on its next bind, which replaces the old one.
        final DetailTest3 item = items.get(position);
        holder.nameText.setText(item.getTEST_NAME());
        // The Unit returned by onClick is discarded.
        holder.itemView.setOnClickListener(v -> onClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class InfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // nameText is resolved once when the holder is created.
            nameText = itemView.findViewById(R.id.tvTestInfoName);
        }
    }
}
