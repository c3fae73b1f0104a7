/*
 * Bottom sheet that lists an order's phone numbers and lets the user dial one. The view binding
 * and adapter are built lazily on first access, so the layout is inflated in onCreateView and that
 * same binding is reused in onViewCreated. onViewCreated sets up the RecyclerView, fills the
 * adapter with the order's PHONE then HP values when they are not blank, and attaches a
 * DialogClickListener to the close icon.
 */
package app.order.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.Order;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.listeners.DialogClickListener;

import java.util.ArrayList;

import adapters.PhoneListAdapter;

import databinding.FragmentCallListBinding;

import views.ViewFinder;

import kotlin.text.StringsKt;

public final class PhoneListSheet extends BottomSheetDialogFragment {
    public Order order;
    /**
     * Holds the FragmentCallListBinding; built once, on the first getBinding call.
     */
    public final Lazy binding;
    /**
     * Adapter built once on first use, with a PhoneDialAction that dials through this sheet.
     */
    public final Lazy adapter;

    /**
     * The no-argument form is the one the system uses to rebuild a shown sheet after a rotation or
     * a process restore; it has no order, so its list is empty.
     */
    public PhoneListSheet() {
        this(null, false);
    }

    public PhoneListSheet(Order order, boolean isEthosSupport) {
        this.order = order;
        // Binds fragment_call_list, failing with the resource name of the first missing view.
        binding = LazyKt.lazy(() -> {
            View view = getLayoutInflater().inflate(R.layout.fragment_call_list, null, false);
            int id = R.id.closeImageView;
            ImageView closeImageView = (ImageView) ViewFinder.findChildViewById(view, R.id.closeImageView);
            if (closeImageView != null) {
                id = R.id.rv_phone_list;
                RecyclerView rvPhoneList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rv_phone_list);
                if (rvPhoneList != null) {
                    id = R.id.titleTextView;
                    TextView titleTextView = (TextView) ViewFinder.findChildViewById(view, R.id.titleTextView);
                    if (titleTextView != null) {
                        return new FragmentCallListBinding((CoordinatorLayout) view, closeImageView, rvPhoneList,
                                titleTextView);
                    }
                }
            }
            // Reached only when a lookup returned null; e.g. if rv_phone_list is absent, id still
            // holds R.id.rv_phone_list here and that name goes into the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        });
        adapter = LazyKt.lazy(() -> new PhoneListAdapter(new PhoneDialAction(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the lazily built root, so the first call here triggers inflation.
        return getBinding().root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rvPhoneList = getBinding().rvPhoneList;
        // LinearLayoutManager defaults to a vertical list.
        rvPhoneList.setLayoutManager(new LinearLayoutManager(rvPhoneList.getContext()));
        rvPhoneList.setAdapter((PhoneListAdapter) adapter.getValue());

        ArrayList<String> list = new ArrayList<>();
        // A null order, as from the no-argument constructor, yields no entries; blank values are
        // skipped too.
        String phone = order == null ? null : order.getPHONE();
        if (phone != null && !StringsKt.isBlank(phone)) {
            // PHONE is added before HP, so it shows first; if both hold the same number, it
            // appears twice.
            list.add(order.getPHONE());
        }

        String hp = order == null ? null : order.getHP();
        if (hp != null && !StringsKt.isBlank(hp)) {
            list.add(order.getHP());
        }

        PhoneListAdapter phoneListAdapter = (PhoneListAdapter) adapter.getValue();
        // Contents are replaced rather than appended, so a later onViewCreated on the same
        // instance does not duplicate numbers.
        phoneListAdapter.phoneList.clear();
        phoneListAdapter.phoneList.addAll(list);
        phoneListAdapter.notifyDataSetChanged();

        getBinding().closeImageView.setOnClickListener(new DialogClickListener(this));
    }

    public final FragmentCallListBinding getBinding() {
        return (FragmentCallListBinding) binding.getValue();
    }
}
