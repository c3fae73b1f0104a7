/*
 * One listener type serves three hosts, and the constructor used decides which one is stored in
 * owner. Each callback casts owner to its own host type, so only the callback that matches the
 * host may be invoked; any other throws ClassCastException. A refresh on OrderHistoryFragment
 * reloads the history for the current date range. A String from the HistoryLogbookFragment
 * observer opens a retry dialog. A Boolean activity result from UploadOptionsSheet hands the taken
 * photo to DocumentSaver.
 */
package app.listeners;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.attachment.UploadFileChatReferenceCopy;
import app.chat.attachment.UploadOptionsSheet;
import com.elvarix.prodiahomeservicev2.logbook.fragments.HistoryLogbookFragment;
import databinding.FragmentHistoryLogbookBinding;
import app.dialog.MessageDialog;
import logbookactions.CancelClickListener;
import kotlin.jvm.internal.Intrinsics;
import storage.DocumentSaver;

/**
 * Callback shared by the order history refresh, the logbook error message
 * observer and the photo result of the upload sheet.
 */
public final class FragmentEventListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, Observer {
    /**
     * Holds the host; its runtime type must match the callback that gets invoked, as the cast at
     * the top of each method shows.
     */
    public final Object owner;

    @Override
    public void onActivityResult(Object o) {
        UploadOptionsSheet sheet = (UploadOptionsSheet) owner;
        // A false result, or an unset pendingPhotoUri, leaves the sheet untouched.
        Boolean success = (Boolean) o;

        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullExpressionValue(success, "it");

        if (success.booleanValue()) {
            Uri photoUri = sheet.pendingPhotoUri;
            if (photoUri != null) {
                // requireContext throws if the sheet is no longer attached, so the result must
                // arrive while it is.
                Context context = sheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                DocumentSaver.save(photoUri, context, new UploadFileChatReferenceCopy(sheet));
            }
        }
    }

    @Override
    public void onRefresh() {
        OrderHistoryFragment fragment = (OrderHistoryFragment) owner;

        // Reloads with the fragment's current from/to texts; origin and assign code are empty
        // here, as in the fragment's own calls.
        fragment.loadHistory(fragment.buildRequest(fragment.fromDateText, fragment.toDateText, fragment.nik, fragment.outletId, "", ""));
    }

    @Override
    public void onChanged(Object o) {
        HistoryLogbookFragment fragment = (HistoryLogbookFragment) owner;
        String it = (String) o;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // A null or empty message is ignored, so only a non-empty error text opens the dialog.
        if ((it == null || it.length() == 0)) {
            return;
        }

        // binding, builder and dialog must all be set on the fragment already; a missing one
        // raises Kotlin's UninitializedPropertyAccessException through Intrinsics, so the throw
        // null after it is never reached.
        FragmentHistoryLogbookBinding binding = fragment.binding;
        if (binding != null) {
            // Stops the pull-to-refresh spinner before the dialog appears.
            binding.swipeRefresh.setRefreshing(false);
            Intrinsics.checkNotNullExpressionValue(it, "it");
            MessageDialog.MessageDialogBuilder builder = fragment.builder;

            if (builder != null) {
                // The error text becomes the dialog title; confirm retries through
                // RetryClickListener and deny goes to CancelClickListener, both bound to the same
                // fragment.
                builder.title = it;
                RetryClickListener listener = new RetryClickListener(fragment);
                builder.confirmText = "Coba Lagi";
                builder.confirmListener = listener;

                CancelClickListener listenerCancel = new CancelClickListener(fragment);
                builder.denyText = "Cancel";
                builder.denyListener = listenerCancel;

                MessageDialog dialog = fragment.dialog;
                if (dialog != null) {
                    // The builder is applied only after all its fields are set. fragment.dialog is
                    // then read a second time for show, with the same uninitialized-property
                    // check.
                    dialog.applyBuilder(builder);
                    MessageDialog dialogFinal = fragment.dialog;
                    if (dialogFinal != null) {
                        dialogFinal.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("builder");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /** Refresh history orders list. */
    public FragmentEventListener(OrderHistoryFragment fragment) {
        this.owner = fragment;
    }

    /** Shows logbook error messages in a retry dialog. */
    public FragmentEventListener(HistoryLogbookFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Handles the photo result of the upload sheet; if a photo was taken, passes the stored photo URI on.
     */
    public FragmentEventListener(UploadOptionsSheet sheet) {
        this.owner = sheet;
    }
}
