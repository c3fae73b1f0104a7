/*
 * Shows one order's logbook entry and collects a yes or no answer about the blood draw. onCreate
 * reads hsID and the entry from the navigation arguments and observes three view model streams. A
 * loaded detail goes to CombinedCallback. A save result navigates to the detail screen with the
 * entry, the result and the hasInput flag. A non-empty error message shows as a toast. The views
 * exist only after onCreateView, so binding fills them afterwards, and confirmSave hands the
 * chosen answer to the confirm dialog's listener.
 */
package com.elvarix.prodiahomeservicev2.logbook.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.LogBook;

import java.util.Objects;

import app.adapters.DispatchClickListener;
import app.callbacks.FinishOrDismissClickListener;
import app.callbacks.FormLogbookFragmentArgs;
import app.callbacks.FormLogbookFragmentDirections;
import app.databinding.FragmentFormLogbookBinding;
import app.dialog.MessageDialog;
import app.listeners.ButtonClickListener;
import app.listeners.CombinedCallback;
import factory.LogBookViewModelFactory;
import logbook.LogBookViewModel;
import util.FormatUtil;

/**
 * Logbook input for one order: its data, and whether blood was drawn in one go ("Ya"/"Tidak").
 * Saving asks for confirmation, sends upd_logbook and opens the saved entry's detail.
 */
public final class FormLogbookFragment extends Fragment {
    /** Read by the form listeners; its value is not used. */
    public static final int DEFAULT_INDEX = 0;

    public FragmentFormLogbookBinding binding;
    public LogBookViewModel viewModel;
    public Dialog dialog;
    public String hsID;
    public LogBook logBook;

    public FormLogbookFragmentArgs getArgs() {
        return FormLogbookFragmentArgs.fromBundle(requireArguments());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hsID = getArgs().getHsID();
        // May be null when the screen is opened without an entry; onViewCreated then loads one by
        // hsID.
        logBook = getArgs().getData();
        viewModel = new ViewModelProvider(this, new LogBookViewModelFactory(requireContext())).get(LogBookViewModel.class);
        // The observers use the fragment as lifecycle owner, not the view's, so they can fire
        // while no view exists; bindLogBookToViews guards against that.
        viewModel.logBookDetail.observe(this, new CombinedCallback(this));
        // The entry passed on is the logBook field as it is when the result arrives.
        viewModel.saveResult.observe(this, save -> NavHostFragment.findNavController(this).navigate(
                FormLogbookFragmentDirections.actionFormLogbookFragmentToDetailLogbookFragment(logBook, save, getArgs().getHasInput())));
        viewModel.errorMessage.observe(this, message -> {
            if (message != null && !message.isEmpty()) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFormLogbookBinding.inflate(inflater, container, false);
        // Index 0 is "Ya" and index 1 is "Tidak"; bindLogBookToViews and confirmSave both rely on
        // this order.
        binding.statusSelector.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.row_item_text, new String[]{"Ya", "Tidak"}));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnBack.setOnClickListener(new ButtonClickListener(this));
        binding.btnSave.setOnClickListener(v -> confirmSave());
        // Opened from the detail screen there is no entry yet: it is loaded by hsID.
        if (logBook != null) {
            bindLogBookToViews();
        } else {
            viewModel.loadLogBookDetail(hsID, false);
        }
    }

    /** Shows the entry's data and its current blood draw answer. */
    public void bindLogBookToViews() {
        // Returns without touching the views when no view has been created or no entry is held.
        if (binding == null || logBook == null) {
            return;
        }
        binding.tvTitle.setText("Log Book " + logBook.getHsID());
        binding.tvPatientName.setText(logBook.getEthosName());
        binding.tvPatientId.setText(logBook.getHsID());
        binding.tvAddress.setText(logBook.getPatientAddress());
        binding.tvStartTime.setText(logBook.getStartTime());
        binding.tvEndTime.setText(logBook.getEndTime());
        binding.tvDuration.setText(FormatUtil.formatDuration(logBook.getMinuteDuration()));
        String amount = logBook.getTotalPayment();
        // A null or empty total is shown as a formatted "0" rather than passed to the formatter.
        binding.tvTotalPayment.setText(FormatUtil.formatCurrency(amount == null || amount.isEmpty() ? "0" : amount));
        // Only the exact string "TRUE" selects "Ya"; null or any other value selects "Tidak", and
        // Objects.equals keeps a null value from throwing.
        binding.statusSelector.setSelection(Objects.equals(logBook.isOneShot(), "TRUE") ? 0 : 1);
    }

    private void confirmSave() {
        // A negative selection means no answer is chosen, so the save stops here with a toast.
        if (binding.statusSelector.getSelection() < 0) {
            Toast.makeText(requireContext(), "Pilih jawaban terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        }
        // Mirrors the mapping in bindLogBookToViews: index 0 gives "TRUE", any other index gives
        // "FALSE".
        String isOneShot = binding.statusSelector.getSelection() == 0 ? "TRUE" : "FALSE";
        MessageDialog confirm = new MessageDialog(requireContext());
        confirm.title = "Simpan log book " + hsID + "?";
        confirm.confirmText = "Ya";
        // The listener receives the fragment and the answer string, so the value sent is fixed
        // when the dialog opens.
        confirm.confirmListener = new DispatchClickListener(this, isOneShot);
        confirm.denyText = "Batal";
        confirm.denyListener = new FinishOrDismissClickListener(this);
        // The field keeps a reference to the shown dialog after this method returns.
        dialog = confirm;
        confirm.show();
    }
}
