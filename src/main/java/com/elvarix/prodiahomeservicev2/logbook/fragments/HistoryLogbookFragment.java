/*
 * Creates the logbook ViewModel and ties its LiveData to this fragment in onCreate, then binds the
 * list, pull-to-refresh and close button and starts a load in onViewCreated. The observers outlive
 * the view, while binding is replaced on each onCreateView, so view-touching observers check
 * binding first. The detailSuccess value chooses the destination: true opens the detail screen,
 * false the form, each carrying the logBookDetail value read at that moment.
 */
package com.elvarix.prodiahomeservicev2.logbook.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvarix.prodiahomeservicev2.model.LogBook;

import app.callbacks.ActionHistoryLogbookFragmentToDetailLogbookFragment;
import app.callbacks.ActionHistoryLogbookFragmentToFormLogbookFragment;
import app.callbacks.CallbackRouter;
import app.dialog.MessageDialog;
import app.listeners.FragmentEventListener;
import app.listeners.ScreenActionClickListener;
import app.logbook.ui.LogBookHistoryAdapter;
import databinding.FragmentHistoryLogbookBinding;
import factory.LogBookViewModelFactory;
import logbook.LogBookViewModel;

/**
 * Start of the logbook graph: the officer's orders with their logbook state. A row loads its
 * logbook; "Lihat Logbook" then opens the detail, "Input Logbook" the form. Errors come as a retry
 * dialog, pull-to-refresh reloads, close leaves the logbook screen.
 */
public final class HistoryLogbookFragment extends Fragment {
    public FragmentHistoryLogbookBinding binding;
    public LogBookHistoryAdapter adapter;
    public MessageDialog.MessageDialogBuilder builder;
    public MessageDialog dialog;
    public LogBookViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses requireContext(), so it must run after the fragment is attached; with this as
        // owner, the provider returns the same ViewModel across configuration changes.
        viewModel = new ViewModelProvider(this, new LogBookViewModelFactory(requireContext())).get(LogBookViewModel.class);
        // The adapter is given the same ViewModel that the observers below listen to.
        adapter = new LogBookHistoryAdapter(viewModel);
        // Observed for the fragment's own lifecycle: coming back to this screen from the back stack
        // does not replay the last detail result (and so does not navigate again).
        viewModel.logBookHistory.observe(this, new CallbackRouter(this));
        viewModel.errorMessage.observe(this, new FragmentEventListener(this));
        viewModel.isLoading.observe(this, loading -> {
            // Only a false value stops the spinner; null or true leave it as is, and binding is
            // null before onCreateView has run.
            if (loading != null && !loading && binding != null) {
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        viewModel.detailSuccess.observe(this, toDetail -> {
            // Null means no outcome yet, so nothing is opened.
            if (toDetail == null) {
                return;
            }
            // Read once rather than observed, so the screen opened gets whatever logBookDetail
            // holds when detailSuccess changes.
            LogBook logBook = viewModel.logBookDetail.getValue();
            NavController nav = NavHostFragment.findNavController(this);
            if (toDetail) {
                nav.navigate(new ActionHistoryLogbookFragmentToDetailLogbookFragment(logBook, null, true));
            } else {
                // The form branch calls logBook.getHsID(), so logBookDetail must be non-null here;
                // the detail branch passes logBook on as is.
                nav.navigate(new ActionHistoryLogbookFragmentToFormLogbookFragment(logBook, logBook.getHsID(), true, false));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryLogbookBinding.inflate(inflater, container, false);
        // A new dialog and builder are made for each view, on the current context.
        dialog = new MessageDialog(requireContext());
        builder = new MessageDialog.MessageDialogBuilder(dialog);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvHistoryLogbook.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvHistoryLogbook.setAdapter(adapter);
        // Each pull reloads; the isLoading observer above turns the spinner off when loading ends.
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.loadLogBookHistory());
        binding.btnClose.setOnClickListener(new ScreenActionClickListener(this));
        // Set by hand because setRefreshing(true) is not triggered by a pull; every view creation,
        // including a return from the back stack, shows the spinner and reloads.
        binding.swipeRefresh.setRefreshing(true);
        viewModel.loadLogBookHistory();
    }
}
