/*
 * Shows a month calendar that puts a yellow event dot on each day that has a schedule, with the
 * orders for the selected day listed below it. onViewCreated reads nik and outletId from the
 * arguments, wires the calendar, the create button and swipe refresh, and calls loadSchedules.
 * onResume, every day tap, every month scroll and every refresh call loadOrders with a request
 * from buildRequest. The callbacks share the fields calendar, apiRequest, requestBody, orders and
 * adapter, so onResume depends on onViewCreated having set calendar and dateFormat first. Loaded
 * orders get chat counts from the local database, and chatReceiver updates those counts when a
 * chat broadcast arrives.
 */
package app.calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import factory.ParamFactory;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.OrderAdapter;
import app.listeners.ApiRequestLists;
import app.listeners.CalendarMillisUtil;
import app.listeners.CombinedCallback;
import app.network.ApiClient;
import appsupport.JwtUtils;
import session.SessionManager;
import com.github.sundeepk.compactcalendarview.domain.Event;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.ChatData;
import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.Schedule;
import com.elvarix.prodiahomeservicev2.model.ScheduleOrderResponse;
import com.elvarix.prodiahomeservicev2.model.ScheduledResponse;
import com.elvarix.prodiahomeservicev2.model.Status;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.RoomChat;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Serves as both the click listener and the chat listener for OrderAdapter, so each adapter it
 * builds is given this fragment twice.
 */
public class ScheduleCalendarFragment extends Fragment implements OrderAdapter.OnOrderClickListener, OrderAdapter.OnOrderChatListener {
    public static final int DEFAULT_VALUE = 0;

    public TextView tvDate, tvTitleCalendar;
    /**
     * today is captured once in onViewCreated and is the day swipe refresh jumps back to.
     */
    public Date today, now;
    public SimpleDateFormat dateFormat;
    /**
     * Holds the currently selected day; every order load formats its time into the request date.
     */
    public Calendar calendar;
    public CompactCalendarView calendarView;
    public RecyclerView recyclerView;
    public OrderAdapter adapter;
    public ProgressBar progressBar;
    /**
     * Replaced by each successful non-empty order load and changed in place by chatReceiver, which
     * walks this same list.
     */
    public ArrayList<Order> orders;
    public ArrayList<Schedule> schedules;
    /**
     * One shared request object: loadSchedules sets P1 and P2 to nik and outletId, and
     * buildRequest overwrites P1 to P3 with date, nik and outlet.
     */
    public ApiRequest apiRequest;
    public RequestBody requestBody;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout layoutEmpty;
    public ImageView ivEmpty;
    public TextView tvEmpty;
    public SessionManager sessionManager;
    /**
     * Set in onAttach and checked in loadSchedules before event colours are resolved.
     */
    public Context context;
    public String nik, outletId;
    public HomeServiceDatabase database;
    /**
     * Registered during field initialisation because registerForActivityResult must be called
     * before the fragment is created; results go to CombinedCallback with this fragment.
     */
    public ActivityResultLauncher<Intent> createScheduleLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CombinedCallback(this));
    /**
     * Last payload taken from a chat broadcast by chatReceiver.
     */
    public ChatData chatData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so later callbacks can check whether a context was ever attached.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_schedule, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that loadOrders never registered is harmless, since
        // LocalBroadcastManager ignores unknown receivers.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(chatReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the selected day's orders each time the fragment becomes visible again, for
        // example after returning from schedule creation or order detail.
        loadOrders(buildRequest(dateFormat.format(calendar.getTime()), nik, outletId));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sessionManager = new SessionManager(getContext());
        orders = new ArrayList<>();
        database = HomeServiceDatabase.getInstance(getContext());
        // Without arguments, nik and outletId stay null and are passed on as they are.
        if (getArguments() != null) {
            nik = getArguments().getString("nik");
            outletId = getArguments().getString("outletId");
        }
        apiRequest = new ApiRequest();

        TextView btnCreateNewSchedule = view.findViewById(R.id.btnCreateNewSchedule);
        btnCreateNewSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on each click so the user details read below reflect the current
                // session.
                sessionManager = new SessionManager(getActivity());
                // The keys "radius", "key_latitude" and "key_longitude" must be present, because a
                // missing key gives null and the equals or isEmpty calls below would throw.
                HashMap<String, String> user = sessionManager.getUserDetails();
                // A radius of "-" or an empty one becomes 0. Any other value must parse as a double
                // or parseDouble throws NumberFormatException. An empty latitude or longitude
                // becomes 0.
                double radiusFinal = user.get("radius").equals("-") || user.get("radius").isEmpty() ? 0 : Double.parseDouble(user.get("radius"));
                double latFinal = !user.get("key_latitude").isEmpty() && user.get("key_latitude") != null ?
                        Double.parseDouble(user.get("key_latitude")) : 0;

                double longFinal = !user.get("key_longitude").isEmpty() && user.get("key_longitude") != null ?
                        Double.parseDouble(user.get("key_longitude")) : 0;
                // A schedule can only be created once the outlet location is known
                if (!user.get("radius").isEmpty() && !user.get("key_latitude").isEmpty() && !user.get("key_longitude").isEmpty()) {
                    Intent intent = new Intent(getContext(), CreateScheduleActivity.class);
                    // The request code travels as an extra; the result is delivered to the
                    // launcher's callback, not to onActivityResult.
                    intent.putExtra("request_code", 101);
                    createScheduleLauncher.launch(intent, null);
                } else {
                    Toast.makeText(getContext(), "Longitude & Latitude Outlet Belum Terisi / Tidak Ditemukan. Silahkan hub. Admin untuk Input Data dan Lakukan Login Ulang", Toast.LENGTH_SHORT).show();
                }
            }
        });
        schedules = new ArrayList<>();
        tvDate = view.findViewById(R.id.textViewTanggal);
        calendarView = view.findViewById(R.id.calenderView);
        recyclerView = view.findViewById(R.id.recyclerViewScheduleOrder);
        progressBar = view.findViewById(R.id.progressBar);
        tvTitleCalendar = view.findViewById(R.id.titleCalendar);
        layoutEmpty = view.findViewById(R.id.layoutEmpty);
        ivEmpty = view.findViewById(R.id.ivEmpty);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        // Weeks start on Sunday and day headers use three-letter names.
        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        calendarView.setUseThreeLetterAbbreviation(true);
        // calendar, today and now all start at the current moment.
        calendar = Calendar.getInstance();
        today = Calendar.getInstance().getTime();
        calendar.setTime(today);
        now = Calendar.getInstance().getTime();
        // Two-digit day, two-digit month and four-digit year separated by dashes, used both for
        // display and as the date string sent to the server and parsed from schedules.
        dateFormat = new SimpleDateFormat ("dd-MM-yyyy");
        // Full month name and year in the default locale; the listeners below capture this local
        // variable.
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy");


        // Schedules load here and on refresh only, not in onResume.
        loadSchedules(nik, outletId);

        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // The tapped day becomes the selected date and its orders are loaded.
                calendar.setTime(dateClicked);
                tvDate.setText(dateFormat.format(calendar.getTime()));
                loadOrders(buildRequest(dateFormat.format(calendar.getTime()), nik, outletId));

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Scrolling moves the selection to the first day of the new month, so the list
                // then shows that day's orders.
                calendar.setTime(firstDayOfNewMonth);
                tvTitleCalendar.setText(monthFormat.format(calendar.getTime()));
                tvDate.setText(dateFormat.format(calendar.getTime()));
                loadOrders(buildRequest(dateFormat.format(calendar.getTime()), nik, outletId));
            }
        });

        // DateFormat.format(Object) accepts a Number as epoch milliseconds as well as a Date, so
        // this Long formats the selected day.
        Long millis = CalendarMillisUtil.toMillis(calendar);
        tvTitleCalendar.setText(monthFormat.format(millis));
        tvDate.setText(dateFormat.format(millis));

        // Initialize SwipeRefreshLayout
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // Resets both the calendar field and the calendar view to today, then reloads dots and
        // orders; whichever response arrives first stops the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                calendar.setTime(today);
                calendarView.setCurrentDate(today);
                tvTitleCalendar.setText(monthFormat.format(calendar.getTime()));
                tvDate.setText(dateFormat.format(calendar.getTime()));

                loadSchedules(nik, outletId);
                loadOrders(buildRequest(dateFormat.format(calendar.getTime()), nik, outletId));
            }
        });

    }

    /**
     * Builds a body from a ParamFactory header and a one-element list that holds the shared
     * apiRequest with nik and outletId, then replaces the calendar's event dots with the returned
     * schedules.
     */
    public final void loadSchedules(String nik, String outletId) {


        apiRequest.setP1(nik);
        apiRequest.setP2(outletId);
        requestBody = new RequestBody();
        Param1 param1 = ParamFactory.create(
                "01",
                "YOUR_APP_ID",
                "2",
                "1",
                "schedule_calendar");

        ArrayList<ApiRequest> param2 = new ArrayList<ApiRequest>();
        param2.add(apiRequest);
        requestBody.setParam1(param1);
        requestBody.setParam2(param2);
        ApiClient.buildLegacyApi(getContext()).fetchScheduled(requestBody).enqueue(new Callback<ScheduledResponse>() {
            @Override
            public void onResponse(Call<ScheduledResponse> call, Response<ScheduledResponse> response) {
                // Stopped on every response, successful or not.
                swipeRefresh.setRefreshing(false);

                if (response.isSuccessful()) {
                    if (response.body().getSchedules() != null || response.body().getSchedules().isEmpty()) {
                        // Clearing first keeps a reload from stacking duplicate dots on the same
                        // day.
                        calendarView.removeAllEvents();
                        schedules = response.body().getSchedules();
                        for (Schedule schedule : schedules) {
                            // Entries flagged as not existing get no dot.
                            if (schedule.isScheduleNotExist()) {
                                continue;
                            }
                            Date scheduleDate = new Date();
                            try {
                                // The server date must match dd-MM-yyyy; otherwise the
                                // ParseException is printed, that schedule gets no dot and the
                                // loop goes on with the rest.
                                scheduleDate = dateFormat.parse(schedule.getDate());
                                Event event;
                                // Resolving the colour needs an attached context, so a response
                                // that arrives after detach adds no events.
                                if (context != null && isAdded()){
                                    // The event's time is the parsed day at local midnight, which
                                    // places the dot on that calendar day.
                                    event = new Event(ContextCompat.getColor(requireContext(), R.color.yellow), scheduleDate.getTime());
                                    calendarView.addEvent(event);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Any unsuccessful HTTP status is handled by JwtUtils.showReloginDialog.
                    JwtUtils.showReloginDialog(getContext());
                }
            }

            @Override
            public void onFailure(Call<ScheduledResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                // A transport or conversion failure leaves the existing dots unchanged and only
                // shows a toast.
                Toast.makeText(getActivity(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Hides the list and the empty view and shows the progress bar, then posts the request; the
     * callbacks decide which view appears again.
     */
    public final void loadOrders(ApiRequest request) {
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        requestBody = new RequestBody();
        Param1 param1 = ParamFactory.create(
                "01",
                "YOUR_APP_ID",
                "3",
                "2",
                "schedule_calendar_detail");
        // The single request is wrapped into the list form that param2 takes.
        ArrayList<ApiRequest> param2 = ApiRequestLists.wrapInList(request);
        requestBody.setParam1(param1);
        requestBody.setParam2(param2);


        ApiClient.buildLegacyApi(getContext()).fetchScheduleOrders(requestBody).enqueue(new Callback<ScheduleOrderResponse>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<ScheduleOrderResponse> call, Response<ScheduleOrderResponse> response) {
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    // With no orders, only the empty layout shows; the previous adapter and orders
                    // list are left unchanged.
                    if (response.body().getOrders() == null || response.body().getOrders().isEmpty()) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);

                        // A fresh list each load, so chatReceiver and the adapter see only the
                        // selected day's orders.
                        orders = new ArrayList<>();

                        response.body().getResponse1();
                        ArrayList<Order> ordersResult = response.body().getOrders();
                        orders.addAll(ordersResult);

                        // Restore chat counters and read state from the local chat rooms
                        for (Order order : orders) {
                            RoomChat roomChat;
                            // Round-trip orders ("TRUE" in PULANG_PERGI) with a non-empty PP_ID, a
                            // status other than OPEN or CANCEL and a MOBILE source keep their chat
                            // under PP_ID; all others use HS_ID. getPULANG_PERGI must not return
                            // null, or equals throws.
                            if (order.getPULANG_PERGI().equals("TRUE") && order.getPP_ID() != null && !order.getPP_ID().isEmpty() && !order.getSTATUS().equals(Status.OPEN.toString()) && !order.getSTATUS().equals(Status.CANCEL.toString()) && order.getORDER_SOURCE().equals("MOBILE")) {
                                roomChat = database.roomChatDao().checkRoomChat(order.getPP_ID(), false);
                            } else  {
                                roomChat = database.roomChatDao().checkRoomChat(order.getHS_ID(), false);
                            }

                            // With no stored room, the count and read flag keep the values the
                            // server sent.
                            if (roomChat != null ) {
                                order.setCountChat(roomChat.getChatCount());
                                order.setIsRead(roomChat.isRead());
                            }
                        }


                        // A new adapter per load binds this load's list to the view.
                        adapter = new OrderAdapter(orders, ScheduleCalendarFragment.this, ScheduleCalendarFragment.this);
                        if (isAdded()) {
                            // The "ChatData" receiver is registered only while attached, because
                            // requireContext throws otherwise. An earlier load's registration is
                            // dropped first, so each broadcast is handled once; onDestroy drops it.
                            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(chatReceiver);
                            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(chatReceiver, new IntentFilter("ChatData"));
                            
                        }
                        // Layout manager, adapter and refresh are set together so the list redraws
                        // from the new data.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        layoutEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // An unsuccessful status hides the progress bar and leaves both the list and
                    // the empty view hidden while the relogin dialog is shown.
                    JwtUtils.showReloginDialog(getContext());
                }
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onFailure(Call<ScheduleOrderResponse> call, Throwable t) {
                // On failure, the empty layout shows the unavailable image and a connection-error
                // text; the image is set only while a context is attached.
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                layoutEmpty.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    ivEmpty.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.image_unavailable));
                }
                tvEmpty.setText("Terjadi Kesalahan Koneksi, Coba Lagi");
            }
        });
    }

    /**
     * Mutates and returns the shared apiRequest, so every caller receives the same object. Callers
     * pass the dd-MM-yyyy date, which goes into P1. loadSchedules sets only P1 and P2, so P3 from
     * an earlier call stays on the object.
     */
    public final ApiRequest buildRequest(String tanggal, String nik, String outletId) {
        apiRequest.setP1(tanggal);
        apiRequest.setP2(nik);
        apiRequest.setP3(outletId);
        return apiRequest;
    }

    @Override
    public void onOrderClick(Order order) {
        // Opens the order detail, passing the order's HS_ID as the "HS_ID" extra.
        Intent intent = new Intent(getContext(), DetailOrderActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("HS_ID", order.getHS_ID());
        intent.putExtras(bundle);
        requireContext().startActivity(intent);
    }

    @Override
    public void onChatClick(Order order, String roomId) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("hsId", order.getHS_ID());
        intent.putExtra("roomId", roomId);
        // The whole Order goes in as an extra, which compiles only because Order is Serializable
        // or Parcelable.
        intent.putExtra("order", order);
        intent.putExtras(bundle);
        requireContext().startActivity(intent);
    }

    // Marks the matching orders as having unread chat messages when a chat broadcast arrives
    public final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast must carry extras with a ChatData under "data"; with no extras,
            // getExtras returns null and this line throws.
            chatData = (ChatData) intent.getExtras().getSerializable("data");
            for (Order order: orders) {
                // An order matches when its HS_ID equals the chat's hsId, or when it is a
                // round-trip order whose PP_ID equals it under the same rule loadOrders uses.
                if (!order.getHS_ID().equals(chatData.hsId)) {
                    if (order.getPULANG_PERGI().equals("TRUE") && order.getPP_ID() != null && order.getPP_ID().equals(chatData.hsId) && !order.getSTATUS().equals(Status.OPEN.toString()) && !order.getSTATUS().equals(Status.CANCEL.toString()) && order.getORDER_SOURCE().equals("MOBILE")) {
                        RoomChat roomChat = database.roomChatDao().getRoomChatByRoomId(chatData.roomId);
                        // Takes the stored room's count, or 1 when the room is not yet in the
                        // database, and marks the order unread.
                        int chatCount = roomChat != null ? roomChat.getChatCount() : 1;
                        order.setCountChat(chatCount);
                        order.setIsRead(false);
                    } else {
                        continue;
                    }
                } else {
                    RoomChat roomChat = database.roomChatDao().getRoomChatByRoomId(chatData.roomId);
                    int chatCount = roomChat != null ? roomChat.getChatCount() : 1;
                    order.setCountChat(chatCount);
                    order.setIsRead(false);
                }


            }

            // Rebuilds the adapter over the same list so changed counts and unread flags redraw;
            // with no matching order the list still redraws unchanged.
            adapter = new OrderAdapter(orders, ScheduleCalendarFragment.this, ScheduleCalendarFragment.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    };


}
