/*
 * Shows one logbook entry's details from navigation arguments that carry either a LogBook from
 * history or a just-saved LogBookSave. onCreateView builds the view binding, the message dialog
 * and a fragment-scoped LogBookViewModel. onViewCreated then fills the text views from whichever
 * argument is present, attaches click listeners and view-scoped observers, and sends back presses
 * to the history screen. showMessage and hideLoading post their work to the UI thread.
 */
package com.elvarix.prodiahomeservicev2.logbook.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import callbacks.HideLoadingRunnable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.callbacks.DetailLogbookArgs;
import androidx.navigation.NavArgsLazy;
import callbacks.DownloadResultObserver;
import callbacks.ShowMessageRunnable;
import contract.MessageView;
import databinding.DetailLogbookBinding;
import app.dialog.MessageDialog;
import androidx.navigation.fragment.NavHostFragment;
import factory.LogBookViewModelFactory;
import handlers.ErrorMessageObserver;
import app.listeners.ActionClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.NavClickListener;
import app.listeners.NoteConfirmListener;
import kotlin.jvm.internal.Reflection;
import observers.DownloadSuccessObserver;
import util.FormatUtil;
import logbook.LogBookViewModel;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.LogBook;
import com.elvarix.prodiahomeservicev2.model.LogBookSave;

public final class DetailLogbookFragment extends Fragment implements MessageView {
    /** Read by the navigation listeners; its value is not used. */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Replaced on every onCreateView, so it refers to the current view only.
     */
    public DetailLogbookBinding binding;
    /**
     * Created eagerly but lazy: the arguments bundle is first read on the first getArgs call, so
     * arguments may be set after construction.
     */
    public final NavArgsLazy argsLazy;
    public LogBook data;
    public LogBookSave dataSave;
    public String hsId;
    public LogBookViewModel viewModel;
    /**
     * Both dialog fields stay null until onCreateView runs, and they are rebuilt with each new
     * view.
     */
    public MessageDialog dialog;
    public MessageDialog.MessageDialogBuilder dialogBuilder;
    /**
     * Starts empty rather than null.
     */
    public String pendingText;

    public DetailLogbookFragment() {
        this.argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DetailLogbookArgs.class), new ArgumentsProvider(this));
        this.pendingText = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DetailLogbookBinding.inflate(inflater, null, false);
        Context context = this.requireContext();
        this.dialog = new MessageDialog(context);
        this.dialogBuilder = new MessageDialog.MessageDialogBuilder(this.dialog);
        LogBookViewModelFactory factory = new LogBookViewModelFactory(this.requireContext());
        // Passing this fragment as the store owner scopes the view model to the fragment rather
        // than its view, so the same instance is returned when the view is recreated.
        this.viewModel = new ViewModelProvider(this, factory).get(LogBookViewModel.class);

        ConstraintLayout root = this.binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String amount;
        // Entry opened from the logbook history
        if (this.getArgs().getData() != null) {
            LogBook logBook = this.getArgs().getData();
            this.data = logBook;
            this.hsId = logBook.getHsID();

            this.binding.tvTitle.setText("Log Book " + this.data.getHsID());
            this.binding.tvPatientName.setText(this.data.getEthosName());
            this.binding.tvPatientId.setText(this.data.getHsID());
            this.binding.tvAddress.setText(this.data.getPatientAddress());
            this.binding.tvPatientEthos.setText(this.data.getPatientName());

            // The value must be non-null because length() is called on it; an empty string becomes
            // "0" so that formatCurrency always gets a number text.
            amount = this.data.getTotalPayment();
            if (amount.length() == 0) {
                amount = "0";
            }

            this.binding.tvTotalPayment.setText(FormatUtil.formatCurrency(amount));
            this.binding.tvStartTime.setText(this.data.getStartTime());
            this.binding.tvEndTime.setText(this.data.getEndTime());
            this.binding.tvDuration.setText(FormatUtil.formatDuration(this.data.getMinuteDuration()));

            // Objects.equals is null-safe, so a null flag or any text other than exactly "TRUE"
            // (for example "true") shows "Tidak".
            if (Objects.equals(this.data.isOneShot(), "TRUE")) {
                this.binding.tvOneShot.setText("Ya");
            } else {
                this.binding.tvOneShot.setText("Tidak");
            }
        }

        // Entry opened right after saving
        if (this.getArgs().getSave() != null) {
            LogBookSave save = this.getArgs().getSave();
            this.dataSave = save;
            this.hsId = save.getHsID();

            this.binding.tvTitle.setText("Log Book " + this.dataSave.getHsID());
            this.binding.tvPatientName.setText(this.dataSave.getEthosName());
            this.binding.tvPatientId.setText(this.dataSave.getHsID());
            this.binding.tvAddress.setText(this.dataSave.getPatientAddress());
            this.binding.tvPatientEthos.setText(this.dataSave.getPatientName());

            // Same empty-to-"0" rule as above, applied to the saved entry's total amount.
            amount = this.dataSave.getTotalAmount();
            if (amount.length() == 0) {
                amount = "0";
            }

            this.binding.tvTotalPayment.setText(FormatUtil.formatCurrency(amount));
            this.binding.tvStartTime.setText(this.dataSave.getStartTime());
            this.binding.tvEndTime.setText(this.dataSave.getEndTime());
            this.binding.tvDuration.setText(FormatUtil.formatDuration(this.dataSave.getDuration()));

            // On the saved form the flag is read from getBloodDraw, not isOneShot.
            if (Objects.equals(this.dataSave.getBloodDraw(), "TRUE")) {
                this.binding.tvOneShot.setText("Ya");
            } else {
                this.binding.tvOneShot.setText("Tidak");
            }
        }

        // Listeners get this fragment so they can reach its binding, args and view model.
        this.binding.btnEdit.setOnClickListener(new ActionClickListener(this));
        this.binding.btnBack.setOnClickListener(new NavClickListener(this));
        this.binding.btnDownload.setOnClickListener(new DialogActionClickListener(this));
        this.binding.btnShare.setOnClickListener(new NoteConfirmListener(this));

        // These observers use the view as lifecycle owner, so they are removed with this view and
        // a recreated view adds its own set only.
        this.viewModel.getDownloadResult().observe(this.getViewLifecycleOwner(), new DownloadResultObserver(this));
        this.viewModel.getDownloadSuccess().observe(this.getViewLifecycleOwner(), new DownloadSuccessObserver(this));
        this.viewModel.getErrorMessage().observe(this.getViewLifecycleOwner(), new ErrorMessageObserver(this));

        // Back press returns to the logbook history screen
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Created enabled, and registered with the view's lifecycle, so it is removed when the
        // view is destroyed and each new view registers its own.
        dispatcher.addCallback(owner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Navigates with no arguments bundle and no navigation options.
                NavHostFragment.findNavController(DetailLogbookFragment.this)
                        .navigate(R.id.action_detailLogbookFragment_to_historyLogbookFragment, null, null);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // message is not posted after detach.
        FragmentActivity activity = this.requireActivity();
        // runOnUiThread runs the runnable at once when already on the UI thread, otherwise posts
        // it, so callers on background threads are allowed.
        activity.runOnUiThread(new ShowMessageRunnable(this, message));
    }

    @Override
    public void hideLoading() {
        FragmentActivity activity = this.requireActivity();
        activity.runOnUiThread(new HideLoadingRunnable(this));
    }

    /**
     * Resolves through ArgumentsProvider, so it throws IllegalStateException when the fragment was
     * created without an arguments bundle.
     */
    public final DetailLogbookArgs getArgs() {
        return (DetailLogbookArgs) this.argsLazy.getValue();
    }
}
