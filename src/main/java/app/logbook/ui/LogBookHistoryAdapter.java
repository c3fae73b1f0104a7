/*
 * Shows log book history entries in a RecyclerView, one row per entry with order ID, formatted
 * order date, patient name and an action button. The histories list is read on every count and
 * bind, so after it is replaced the adapter must be notified before the rows reflect it. Each row
 * is built by finding four child views by ID and wrapping them in a binding kept by the view
 * holder. The button's label, color and click listener depend on whether the entry's blood field
 * is "-", and both listener kinds receive the shared view model and the entry.
 */
package app.logbook.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.LogBookHistory;

import app.adapters.ActionClickListener;
import app.adapters.HistoryClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import databinding.ItemHistoryLogbookBinding;
import kotlin.jvm.internal.Intrinsics;
import logbook.LogBookViewModel;

public final class LogBookHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every click listener created in onBindViewHolder.
     */
    public final LogBookViewModel viewModel;
    /**
     * Starts empty, so the list shows no rows until this public field is replaced.
     */
    public List<LogBookHistory> histories = new ArrayList<>();

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_logbook, parent, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // names the view that was not found, for the exception below.
        int missingId = R.id.btnDetail;
        TextView btnDetail = (TextView) ViewBindings.findChildViewById(view, R.id.btnDetail);
        if (btnDetail != null) {
            missingId = R.id.tvOrderDate;
            TextView tvOrderDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderDate);
            if (tvOrderDate != null) {
                missingId = R.id.tvOrderId;
                TextView tvOrderId = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderId);
                if (tvOrderId != null) {
                    missingId = R.id.tvPatientName;
                    TextView tvPatientName = (TextView) ViewBindings.findChildViewById(view, R.id.tvPatientName);
                    if (tvPatientName != null) {
                        ItemHistoryLogbookBinding binding = new ItemHistoryLogbookBinding((LinearLayout) view, btnDetail, tvOrderDate, tvOrderId, tvPatientName);
                        LogBookHistoryViewHolder holder = new LogBookHistoryViewHolder(binding);
                        return holder;
                    }
                }
            }
        }
        // Reached only when one of the four child views is absent from the inflated layout; the
        // full resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LogBookHistoryViewHolder.
        LogBookHistoryViewHolder historyHolder = (LogBookHistoryViewHolder) holder;
        LogBookHistory history = histories.get(position);

        TextView tvOrderId = historyHolder.binding.tvOrderId;
        tvOrderId.setText("Order ID : " + history.getHsID());

        String value = history.getOrderDate();
        // An empty order date shows "-"; the value must not be null, since length() is called on
        // it.
        if (value.length() > 0) {

            // The first format parses the stored day-month-year string with dashes, and the other
            // three pull the day, month number and year back out of the parsed date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd", Locale.getDefault());
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM", Locale.getDefault());
            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy", Locale.getDefault());

            String month;

            Date date;
            try {
                // A string that does not match the pattern raises ParseException, so a row with a
                // malformed date aborts the whole bind.
                date = simpleDateFormat.parse(value);
            } catch (ParseException e) {
                // The parse failure is passed on as it is, without wrapping
                throw sneakyThrow(e);
            }
            String currentDate = simpleDateFormat1.format(date) + " ";
            String currentMonth = simpleDateFormat2.format(date);
            // Month numbers "01" to "11" map to fixed three-letter labels that do not follow the
            // device locale.
            switch (currentMonth) {
                case "01":
                    month = "Jan";
                    break;
                case "02":
                    month = "Feb";
                    break;
                case "03":
                    month = "Mar";
                    break;
                case "04":
                    month = "Apr";
                    break;
                case "05":
                    month = "Mei";
                    break;
                case "06":
                    month = "Jun";
                    break;
                case "07":
                    month = "Jul";
                    break;
                case "08":
                    month = "Agu";
                    break;
                case "09":
                    month = "Sep";
                    break;
                case "10":
                    month = "Okt";
                    break;
                case "11":
                    month = "Nov";
                    break;
                // Any other month text lands here; for a date that parsed, only "12" is left.
                default:
                    month = "Des";
                    break;
            }
            TextView tvOrderDate = historyHolder.binding.tvOrderDate;
            String currentYear = simpleDateFormat3.format(date);
            // For example, day "07" with month "08" reads "07 Agu " followed by the four-digit
            // year.
            tvOrderDate.setText(currentDate + month + ' ' + currentYear);
        } else {
            // The row still needs its date text set here, because a reused holder would otherwise
            // keep the previous entry's date.
            TextView tvOrderDate = historyHolder.binding.tvOrderDate;
            tvOrderDate.setText("-");
        }

        TextView tvPatientName = historyHolder.binding.tvPatientName;
        tvPatientName.setText(history.getName());
        // A blood field of exactly "-" gives the input_logbook label in purple with
        // ActionClickListener; any other value gives the view_logbook label in blue with
        // HistoryClickListener. Label, color and listener are set on every bind because holders
        // are reused across entries.
        if (Intrinsics.areEqual(history.getBloodField(), "-")) {
            historyHolder.binding.btnDetail.setText(holder.itemView.getResources().getString(R.string.input_logbook));
            historyHolder.binding.btnDetail.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.label_purple));

            TextView detailButton = historyHolder.binding.btnDetail;
            ActionClickListener acl = new ActionClickListener(viewModel, history);
            detailButton.setOnClickListener(acl);
        } else {
            historyHolder.binding.btnDetail.setText(holder.itemView.getResources().getString(R.string.view_logbook));
            historyHolder.binding.btnDetail.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.label_blue_2));

            TextView detailButton = historyHolder.binding.btnDetail;
            HistoryClickListener hcl = new HistoryClickListener(viewModel, history);
            detailButton.setOnClickListener(hcl);
        }
    }

    /**
     * The view model is fixed for the adapter's lifetime and shared by all rows.
     */
    public LogBookHistoryAdapter(LogBookViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e) so that
        // the compiler sees the branch end.
        throw (T) thrown;
    }
}
