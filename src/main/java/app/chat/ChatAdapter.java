/*
 * Feeds a RecyclerView with chat messages, choosing one of four row layouts from each message's
 * chat type and sender. addMessages appends new messages and sorts the whole list by timestamp. It
 * then drops local PENDING copies once a matching SUCCESS message arrives, and writes the list
 * back to the room chat record in the local database. onBindViewHolder fills each row's text, time
 * and status icon, and passes the row's date and its predecessor's date to DateUtils.bindDateLabel
 * for the date separator. Only the two attachment row types get a ChatItemClickListener, which
 * hands the tapped message to onItemClick.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import appsupport.BindingViewHolder;

import app.util.CollectionUtils;
import app.util.DateUtils;

import bindings.ItemDateSeparatorBinding;
import bindings.MyMessageBinding;
import bindings.RowItemTheirMessageBinding;
import bindings.RowItemTheirMessageUploadBinding;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.RoomChat;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import views.ViewFinder;

public final class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Called by ChatItemClickListener with the tapped message; only the two attachment row types
     * attach that listener, so text rows never trigger it.
     */
    public final Function1<MyMessageChat, Unit> onItemClick;

    /**
     * Backing list read directly by position everywhere in this adapter; addMessages keeps it
     * sorted by dateTime and writes the whole list to the database after each add.
     */
    public ArrayList<MyMessageChat> messages = new ArrayList();

    public ChatAdapter(Function1<? super MyMessageChat, Unit> onItemClick) {
        this.onItemClick = (Function1<MyMessageChat, Unit>) onItemClick;
    }

    @Override
    public final int getItemViewType(int position) {
        // Maps the pair (chatType, from) to a view type: ("1","D") gives 1, ("2","D") gives 2,
        // ("1","P") gives 4 and ("2","P") gives 5; every other pair, null fields included, falls
        // back to 1, the outgoing text row.
        if (Objects.equals(((MyMessageChat) this.messages.get(position)).getChatType(), "1") && Objects.equals(((MyMessageChat) this.messages.get(position)).getFrom(), "D")) {
            return 1;
        } else if (Objects.equals(((MyMessageChat) this.messages.get(position)).getChatType(), "2") && Objects.equals(((MyMessageChat) this.messages.get(position)).getFrom(), "D")) {
            return 2;
        } else if (Objects.equals(((MyMessageChat) this.messages.get(position)).getChatType(), "1") && Objects.equals(((MyMessageChat) this.messages.get(position)).getFrom(), "P")) {
            return 4;
        } else {
            return Objects.equals(((MyMessageChat) this.messages.get(position)).getChatType(), "2") && Objects.equals(((MyMessageChat) this.messages.get(position)).getFrom(), "P") ? 5 : 1;
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void addMessages(List<MyMessageChat> newMessages, ChatActivity activity, String chatId) {
        // newMessages must hold at least one item, because the checks below read
        // newMessages.get(0) and would throw on an empty list.
        messages.addAll(newMessages);
        notifyDataSetChanged();
        List list = messages;
        if (list.size() > 1) {
            DateTimeComparator comparator = new DateTimeComparator();
            if (list.size() > 1) {
                // Collections.sort is stable, so messages with equal dateTime keep their insertion
                // order, and that order decides which message is last for the checks below.
                Collections.sort(list, comparator);
            }
        }
        // After sorting, if the first new message is the latest one, has SUCCESS status and chat
        // type "1", every PENDING message with the same msgId is removed; for example, a PENDING
        // and a SUCCESS copy of one msgId leave only the SUCCESS copy. lastOrNull cannot return
        // null here because the list was just extended.
        if (Objects.equals(newMessages.get(0).getMsgId(), ((MyMessageChat) CollectionsKt.lastOrNull(messages)).getMsgId())
                && Objects.equals(newMessages.get(0).getStatus(), "SUCCESS")
                && Objects.equals(newMessages.get(0).getChatType(), "1")) {
            CollectionsKt.removeAll(messages, new PendingMsgIdPredicate(newMessages));
        }
        // Same clean-up for chat type "2", matching PENDING copies by image URL instead of by
        // msgId.
        if (Objects.equals(newMessages.get(0).getImageUrl(), ((MyMessageChat) CollectionsKt.lastOrNull(messages)).getImageUrl())
                && Objects.equals(newMessages.get(0).getStatus(), "SUCCESS")
                && Objects.equals(newMessages.get(0).getChatType(), "2")) {
            CollectionsKt.removeAll(messages, new PendingImageUrlPredicate(newMessages));
        }

        // Persists the current list under the room found by chatId, keeping that room's existing
        // chat count and read flag.
        HomeServiceDatabase db = HomeServiceDatabase.getInstance(activity.getApplicationContext());
        RoomChat chat = db.roomChatDao().getRoomChatByRoomId(chatId);
        // Any failure here is caught and dropped, including a null chat from the lookup failing on
        // chat.getChatCount(), so the in-memory list still holds the new messages.
        try {
            db.roomChatDao().update(chat.getChatCount(), chat.isRead(), messages, chat.getId());
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 1 and any unknown type inflate MyMessageBinding directly. Types 2, 4 and 5
        // inflate a layout and build their binding by hand, throwing a NullPointerException that
        // names the missing id when a required child view is absent.
        switch (viewType) {
            case 1:
                MyMessageBinding inflate = MyMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new MyMessageViewHolder(inflate);
                break;
            case 2:
                // Outgoing attachment row: the layout root must be a LinearLayout with included,
                // ivAttachment and tvTime children.
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_my_message_upload, parent, false);
                LinearLayout root = (LinearLayout) inflate2;
                View findChildViewById = ViewFinder.findChildViewById(inflate2, R.id.included);
                if (findChildViewById != null) {
                    ItemDateSeparatorBinding bind = ItemDateSeparatorBinding.bind(findChildViewById);
                    TextView view = (TextView) ViewFinder.findChildViewById(inflate2, R.id.ivAttachment);
                    if (view != null) {
                        TextView view2 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.tvTime);
                        if (view2 != null) {
                            MyMessageBinding inflate3 = new MyMessageBinding(root, root, bind, view, view2, 1);
                            viewHolder = new MyImageViewHolder(inflate3);
                            break;
                        } else {
                            String str = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.tvTime));
                            throw new NullPointerException(str);
                        }
                    } else {
                        String str2 = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.ivAttachment));
                        throw new NullPointerException(str2);
                    }
                } else {
                    String str3 = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.included));
                    throw new NullPointerException(str3);
                }
            case 3:
            default:
                MyMessageBinding inflate4 = MyMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new MyMessageViewHolder(inflate4);
                break;
            case 4:
                // Incoming text row: the root must be a LinearLayout with included, tvMessage and
                // tvTime children.
                View inflate5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_their_message, parent, false);
                View findChildViewById2 = ViewFinder.findChildViewById(inflate5, R.id.included);
                if (findChildViewById2 != null) {
                    ItemDateSeparatorBinding bind2 = ItemDateSeparatorBinding.bind(findChildViewById2);
                    TextView view3 = (TextView) ViewFinder.findChildViewById(inflate5, R.id.tvMessage);
                    if (view3 != null) {
                        TextView view4 = (TextView) ViewFinder.findChildViewById(inflate5, R.id.tvTime);
                        if (view4 != null) {
                            RowItemTheirMessageBinding inflate6 = new RowItemTheirMessageBinding((LinearLayout) inflate5, bind2, view3, view4);
                            viewHolder = new TheirMessageViewHolder(inflate6);
                            break;
                        } else {
                            String str9 = "Missing required view with ID: ".concat(inflate5.getResources().getResourceName(R.id.tvTime));
                            throw new NullPointerException(str9);
                        }
                    } else {
                        String str4 = "Missing required view with ID: ".concat(inflate5.getResources().getResourceName(R.id.tvMessage));
                        throw new NullPointerException(str4);
                    }
                } else {
                    String str5 = "Missing required view with ID: ".concat(inflate5.getResources().getResourceName(R.id.included));
                    throw new NullPointerException(str5);
                }
            case 5:
                // Incoming attachment row: the root must be a LinearLayout with included,
                // ivAttachment and tvTime children.
                View inflate7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_their_message_upload, parent, false);
                View findChildViewById3 = ViewFinder.findChildViewById(inflate7, R.id.included);
                if (findChildViewById3 != null) {
                    ItemDateSeparatorBinding bind3 = ItemDateSeparatorBinding.bind(findChildViewById3);
                    TextView view5 = (TextView) ViewFinder.findChildViewById(inflate7, R.id.ivAttachment);
                    if (view5 != null) {
                        TextView view6 = (TextView) ViewFinder.findChildViewById(inflate7, R.id.tvTime);
                        if (view6 != null) {
                            RowItemTheirMessageUploadBinding inflate8 = new RowItemTheirMessageUploadBinding((LinearLayout) inflate7, bind3, view5, view6);
                            viewHolder = new TheirImageViewHolder(inflate8);
                            break;
                        } else {
                            String str6 = "Missing required view with ID: ".concat(inflate7.getResources().getResourceName(R.id.tvTime));
                            throw new NullPointerException(str6);
                        }
                    } else {
                        String str7 = "Missing required view with ID: ".concat(inflate7.getResources().getResourceName(R.id.ivAttachment));
                        throw new NullPointerException(str7);
                    }
                } else {
                    String str8 = "Missing required view with ID: ".concat(inflate7.getResources().getResourceName(R.id.included));
                    throw new NullPointerException(str8);
                }
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Derives the date this row is compared with for its separator, which is the previous
        // message's parsed dateTime when that message exists and its dateTime parses.
        int indexPrev = position - 1;
        List<MyMessageChat> allMessages = messages;
        // The range check yields null at position 0, so the first row always takes the fallback
        // below.
        MyMessageChat prevMessage = indexPrev >= 0 && indexPrev <= CollectionUtils.lastIndex(allMessages) ? allMessages.get(indexPrev) : null;
        String prevDateTime;
        Date prevMessage2 = prevMessage != null && (prevDateTime = prevMessage.getDateTime()) != null ? DateUtils.parseDate(prevDateTime, "yyyyMMddHHmmss", null, 2) : null;
        if (prevMessage2 == null) {
            // indexPrev + 1 equals position. With no usable previous date, a message from today is
            // compared with its own date, and any older message is compared with a date one day
            // earlier, so for an older message the pair given to bindDateLabel spans two different
            // days.
            Date date = DateUtils.parseDate(this.messages.get(indexPrev + 1).getDateTime(), "yyyyMMddHHmmss", null, 2);
            if (date != null) {
                if (DateUtils.isToday(date)) {
                    prevMessage2 = date;
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // 6 is Calendar.DAY_OF_YEAR: one day earlier
                    calendar.add(6, -1);
                    prevMessage2 = calendar.getTime();
                }
            } else {
                prevMessage2 = null;
            }
        }
        // Date of the current row; like prevMessage2 it can be null, and bindDateLabel receives
        // both dates as they are.
        Date date2 = DateUtils.parseDate(messages.get(position).getDateTime(), "yyyyMMddHHmmss", null, 2);
        if (holder instanceof MyMessageViewHolder) {
            MyMessageBinding binding = ((MyMessageViewHolder) holder).binding;
            ConstraintLayout clDateSeparator = (ConstraintLayout) binding.included.clDateSeparator;
            TextView tvDateSeparator = binding.included.tvDateSeparator;
            DateUtils.bindDateLabel(date2, prevMessage2, clDateSeparator, tvDateSeparator);
            binding.tvMessage.setText(messages.get(position).getMessage());
            // Shows only hours and minutes, and a dateTime that does not parse makes formatTime
            // throw during binding.
            binding.tvTime.setText(formatTime(messages.get(position).getDateTime()));
            String status = messages.get(position).getStatus();
            // Status icon to the right of the time: PENDING and SUCCESS each get their own
            // drawable, and any other status, null included, gets the warning drawable.
            if (Objects.equals(status, "PENDING")) {
                binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icons_line_jam, 0);
            } else if (Objects.equals(status, "SUCCESS")) {
                binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icons_line_checkmark, 0);
            } else {
                binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icons_filled_warning, 0);
            }
        } else if (holder instanceof MyImageViewHolder) {
            MyMessageBinding binding = ((MyImageViewHolder) holder).binding;
            ConstraintLayout clDateSeparator = (ConstraintLayout) binding.included.clDateSeparator;
            TextView tvDateSeparator = binding.included.tvDateSeparator;
            DateUtils.bindDateLabel(date2, prevMessage2, clDateSeparator, tvDateSeparator);
            // The row text is the message's dateTime joined to the extension taken from the image
            // URL; for example, a URL ending in .png gives the dateTime string followed by .png.
            String fileExt = MimeTypeMap.getFileExtensionFromUrl(messages.get(position).getImageUrl());
            TextView textView = binding.tvMessage;
            String it2 = messages.get(position).getDateTime() + "." + fileExt;
            String format = String.format(it2, Arrays.copyOf(new Object[0], 0));
            textView.setText(format);
            binding.tvTime.setText(formatTime(messages.get(position).getDateTime()));
            String status = messages.get(position).getStatus();
            if (Objects.equals(status, "PENDING")) {
                binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icons_line_jam, 0);
            } else if (Objects.equals(status, "SUCCESS")) {
                binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icons_line_checkmark, 0);
            } else {
                binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icons_filled_warning, 0);
            }
            // Kind 0 marks an outgoing attachment; the listener looks up this position in messages
            // only when the tap happens.
            binding.getRoot().setOnClickListener(new ChatItemClickListener(this, position, 0));
        } else if (holder instanceof TheirMessageViewHolder) {
            // Incoming rows set no status icon, unlike the outgoing ones.
            RowItemTheirMessageBinding binding = ((TheirMessageViewHolder) holder).binding;
            ConstraintLayout clDateSeparator = (ConstraintLayout) binding.included.clDateSeparator;
            TextView tvDateSeparator = binding.included.tvDateSeparator;
            DateUtils.bindDateLabel(date2, prevMessage2, clDateSeparator, tvDateSeparator);
            binding.tvMessage.setText(messages.get(position).getMessage());
            binding.tvTime.setText(formatTime(messages.get(position).getDateTime()));
        } else if (holder instanceof TheirImageViewHolder) {
            RowItemTheirMessageUploadBinding binding = ((TheirImageViewHolder) holder).binding;
            ConstraintLayout clDateSeparator = (ConstraintLayout) binding.included.clDateSeparator;
            TextView tvDateSeparator2 = binding.included.tvDateSeparator;
            DateUtils.bindDateLabel(date2, prevMessage2, clDateSeparator, tvDateSeparator2);
            String fileExt = MimeTypeMap.getFileExtensionFromUrl(messages.get(position).getImageUrl());
            TextView textView2 = binding.ivAttachment;
            String it4 = messages.get(position).getDateTime() + "." + fileExt;
            String format2 = String.format(it4, Arrays.copyOf(new Object[0], 0));
            textView2.setText(format2);
            binding.tvTime.setText(formatTime(messages.get(position).getDateTime()));
            // Kind 1 marks an incoming attachment and is handled by the same lookup as kind 0.
            binding.root.setOnClickListener(new ChatItemClickListener(this, position, 1));
        }
    }

    /**
     * Converts a yyyyMMddHHmmss string into a 12-hour hh:mm label with no AM/PM marker; for
     * example, a value ending in 154500 gives 03:45. Input is parsed with Locale.ENGLISH, while
     * output uses the default locale.
     */
    public final String formatTime(String str) {
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat targetFormat = new SimpleDateFormat("hh:mm");
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
            return targetFormat.format(simpleDateFormat.parse(str));
        } catch (ParseException e) {
            // The ParseException leaves through sneakyThrow as an unchecked throw, so
            // onBindViewHolder gets it without any throws clause.
            throw ChatAdapter.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at run time, so the original exception is
        // thrown unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Holder for outgoing text rows, made for view type 1 and any unmatched type; it keeps the
     * binding so onBindViewHolder can reach its views.
     */
    public static final class MyMessageViewHolder extends BindingViewHolder {
        public final MyMessageBinding binding;

        public MyMessageViewHolder(MyMessageBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * Holder for outgoing attachment rows (view type 2), built on the same binding class as the
     * text rows.
     */
    public static final class MyImageViewHolder extends BindingViewHolder {
        public final MyMessageBinding binding;

        public MyImageViewHolder(MyMessageBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * Holder for incoming text rows (view type 4).
     */
    public static final class TheirMessageViewHolder extends BindingViewHolder {
        public final RowItemTheirMessageBinding binding;

        public TheirMessageViewHolder(RowItemTheirMessageBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * Holder for incoming attachment rows (view type 5).
     */
    public static final class TheirImageViewHolder extends BindingViewHolder {
        public final RowItemTheirMessageUploadBinding binding;

        public TheirImageViewHolder(RowItemTheirMessageUploadBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
