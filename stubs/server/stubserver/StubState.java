/*
 * Part of the in-process stand-in for the app's three servers (main API, chat API, chat socket),
 * used by tests and by the README's start command. Not app code.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * The stand-in main server's data (loaded from stubserver-seed.json) and its answers to every ACTION the app
 * posts to api/get_result. Each answer is built from the state and the request's P fields, in the
 * RESPONSE1/RESPONSE2... shapes the app's model classes read; a change (new schedule, status,
 * reschedule, delivery note, answers, logbook) is kept and shows in the next fetch. Every method
 * runs under the object's lock.
 */
final class StubState {
    static final String DATE_PATTERN = "dd-MM-yyyy";
    /**
     * The order life cycle: change_status walks it one step per call up to AT_BRANCH; close_order
     * takes an AT_BRANCH order to COMPLETE.
     */
    static final List<String> STATUS_FLOW = List.of("OPEN", "SCHEDULED", "PROCESS", "ARRIVED", "COLLECTED", "AT_BRANCH", "COMPLETE");

    final JsonObject seed;
    final Date today;
    String baseUrl = "";
    String chatBaseUrl = "";

    final Map<String, JsonObject> officers = new LinkedHashMap<>();
    final Map<String, JsonObject> outlets = new LinkedHashMap<>();
    final Map<String, JsonObject> hours = new LinkedHashMap<>();
    final Map<String, JsonObject> patients = new LinkedHashMap<>();
    /** officer NIK -> last location sent by update_user_location ({LATITUDE, LONGITUDE}) */
    final Map<String, JsonObject> officerLocations = new LinkedHashMap<>();
    final Map<String, JsonObject> contracts = new LinkedHashMap<>();
    final Map<String, JsonObject> tests = new LinkedHashMap<>();
    final Map<String, JsonObject> reasons = new LinkedHashMap<>();
    final Map<String, JsonObject> questions = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** roomId → {"hsId", "messages": [...]} */
    final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    JsonObject appVersion;
    private int orderCounter = 3000;
    private int patientCounter = 100;
    private int roomCounter = 8000;
    private int messageCounter = 1;
    private long createdSequence = 0;

    StubState(JsonObject seed) {
        this.seed = seed;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        today = c.getTime();
        load();
        registerActions();
    }

    // ---- seed ---------------------------------------------------------------------------------

    private void load() {
        index(seed, "officers", "nik", officers);
        index(seed, "outlets", "OUTLET_ID", outlets);
        index(seed, "hours", "HOUR_ID", hours);
        index(seed, "patients", "PATIENT_ID", patients);
        index(seed, "contracts", "CONTRACT_ID", contracts);
        index(seed, "tests", "TEST_ID", tests);
        index(seed, "reasons", "REASON_ID", reasons);
        index(seed, "testConditionQuestions", "CONDITION_ID", questions);
        appVersion = seed.getAsJsonObject("appVersion").deepCopy();
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("date", date(o.get("dayOffset").getAsInt()));
            o.remove("dayOffset");
            o.addProperty("created", createdSequence++);
            if (o.has("suratJalan")) {
                JsonObject sj = o.getAsJsonObject("suratJalan");
                sj.addProperty("DATE_1", date(sj.get("DATE_1").getAsInt()));
                sj.addProperty("DATE_2", date(sj.get("DATE_2").getAsInt()));
            }
            if (o.has("chat")) {
                String roomId = str(o, "ROOM_ID");
                JsonObject room = newRoom(roomId, str(o, "HS_ID"));
                for (JsonElement m : o.getAsJsonArray("chat")) {
                    JsonObject seedMessage = m.getAsJsonObject();
                    Date when = new Date(System.currentTimeMillis() - seedMessage.get("minutesAgo").getAsLong() * 60000L);
                    room.getAsJsonArray("messages").add(chatRow(roomId, str(seedMessage, "message"), 1, null,
                            str(seedMessage, "from"), new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(when), when));
                }
                o.remove("chat");
            }
            orders.put(str(o, "HS_ID"), o);
        }
    }

    private static void index(JsonObject seed, String list, String key, Map<String, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            into.put(o.get(key).getAsString(), o);
        }
    }

    // ---- small helpers ------------------------------------------------------------------------

    String date(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(DATE_PATTERN, Locale.ROOT).format(c.getTime());
    }

    static Date parseDate(String text) {
        if (text == null || !text.trim().matches("\\d{2}-\\d{2}-\\d{4}")) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(DATE_PATTERN, Locale.ROOT);
        f.setLenient(false);
        try {
            return f.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String p(JsonObject request, int n) {
        return str(request, "P" + n).trim();
    }

    static JsonObject status(String cekStatus, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("CEK_STATUS", cekStatus);
        r.addProperty("STATUS_CODE", cekStatus.equals("SUCCESS") ? "200" : cekStatus.equals("FAILED") ? "400" : "500");
        r.addProperty("MESSAGE", message);
        return r;
    }

    static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement item : items) {
            a.add(item);
        }
        return a;
    }

    static JsonObject reply(JsonElement... responses) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < responses.length; i++) {
            r.add("RESPONSE" + (i + 1), responses[i]);
        }
        return r;
    }

    /** RESPONSE1 = [status]; more lists follow as RESPONSE2... */
    static JsonObject statusReply(String cekStatus, String message, JsonArray... more) {
        JsonElement[] all = new JsonElement[more.length + 1];
        all[0] = list(status(cekStatus, message));
        System.arraycopy(more, 0, all, 1, more.length);
        return reply(all);
    }

    JsonObject officer(String nikOrId) {
        if (nikOrId == null) {
            return null;
        }
        for (JsonObject o : officers.values()) {
            if (str(o, "nik").equalsIgnoreCase(nikOrId.trim())) {
                return o;
            }
        }
        return null;
    }

    private List<JsonObject> ordersWhere(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (test.test(o)) {
                result.add(o);
            }
        }
        return result;
    }

    private static boolean isChild(JsonObject order) {
        return order.has("parent") && !str(order, "parent").isEmpty();
    }

    private static int amount(String text) {
        try {
            return (int) Math.round(Double.parseDouble(text));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    String fileUrl(String kind, String id) {
        return baseUrl + "files/" + kind + "/" + id + ".pdf";
    }

    // ---- rendering ----------------------------------------------------------------------------

    /** A test row as TestResponse/DetailTest3 carry it, priced for the contract. */
    JsonObject testRow(JsonObject test, JsonObject contract) {
        int price = amount(str(test, "PRICE"));
        int percentage = contract == null ? 0 : amount(str(contract, "PERCENTAGE"));
        int net = price - price * percentage / 100;
        JsonObject t = new JsonObject();
        t.addProperty("HS_ID", "");
        t.addProperty("DISCOUNT_ID", contract == null ? "" : str(contract, "DISCOUNT_ID"));
        t.addProperty("PRICE", String.valueOf(price));
        t.addProperty("TEST_NAME", str(test, "TEST_NAME"));
        t.addProperty("CONTRACT_ID", contract == null ? "" : str(contract, "CONTRACT_ID"));
        t.addProperty("TEST_ID", str(test, "TEST_ID"));
        t.addProperty("PANEL_ID", str(test, "PANEL_ID"));
        t.addProperty("NET", String.valueOf(net));
        t.addProperty("PERCENTAGE", String.valueOf(percentage));
        t.addProperty("PPN", "0");
        t.addProperty("checked", "false");
        // The catalog marks the tests to educate about; none is educated until the officer marks it.
        t.addProperty("isEducated", "false");
        t.addProperty("educateData", str(test, "educateData"));
        t.addProperty("productType", str(test, "productType"));
        return t;
    }

    private int orderOmset(JsonObject order) {
        JsonObject contract = contracts.get(str(order, "CONTRACT_ID"));
        int sum = 0;
        for (JsonElement id : order.getAsJsonArray("tests")) {
            JsonObject test = tests.get(id.getAsString());
            if (test != null) {
                sum += amount(str(testRow(test, contract), "NET"));
            }
        }
        return sum;
    }

    JsonObject patientRow(JsonObject patient) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"PATIENT_ID", "PATIENT_NAME", "HP", "PHONE", "DOB", "ADDRESS", "NOTE",
                "JENIS_KELAMIN", "ADDRESS_LAT", "ADDRESS_LONG"}) {
            p.addProperty(key, str(patient, key));
        }
        return p;
    }

    private String orderValue(JsonObject order, JsonObject patient, String key) {
        return order.has(key) ? str(order, key) : str(patient, key);
    }

    /** The order as model.Order (and model.HistoryOrder) read it. */
    JsonObject orderRow(JsonObject order) {
        JsonObject patient = patients.get(str(order, "PATIENT_ID"));
        JsonObject officer = officer(str(order, "officer"));
        JsonObject outlet = outlets.get(str(order, "OUTLET_ID"));
        JsonObject hour = hours.get(str(order, "HOUR_ID"));
        JsonObject fees = seed.getAsJsonObject("fees");
        int omset = orderOmset(order);
        int transport = amount(str(fees, "TRANSPORT_FEE"));
        int apd = amount(str(fees, "APD_FEE"));
        int service = amount(str(fees, "SERVICE_FEE"));
        int ppn = service * amount(str(fees, "PPN_RATE")) / 100;
        int children = ordersWhere(o -> str(o, "parent").equals(str(order, "HS_ID"))).size();

        JsonObject r = new JsonObject();
        r.addProperty("HS_ID", str(order, "HS_ID"));
        r.addProperty("BOOKING_CODE", order.has("BOOKING_CODE") ? str(order, "BOOKING_CODE") : "BK-" + str(order, "HS_ID"));
        r.addProperty("PATIENT_NAME", str(patient, "PATIENT_NAME"));
        r.addProperty("PATIENT_ID", str(order, "PATIENT_ID"));
        r.addProperty("HP", orderValue(order, patient, "HP"));
        r.addProperty("PHONE", orderValue(order, patient, "PHONE"));
        r.addProperty("ADDRESS", orderValue(order, patient, "ADDRESS"));
        r.addProperty("ADDRESS_LAT", orderValue(order, patient, "ADDRESS_LAT"));
        r.addProperty("ADDRESS_LONG", orderValue(order, patient, "ADDRESS_LONG"));
        r.addProperty("ADDRESS_DETAIL", orderValue(order, patient, "ADDRESS_DETAIL"));
        r.addProperty("REQ_DATE", str(order, "date"));
        r.addProperty("SCHEDULE_DATE", str(order, "date"));
        r.addProperty("HOUR_ID", str(order, "HOUR_ID"));
        r.addProperty("JAM", str(hour, "HOUR"));
        r.addProperty("ROOM_ID", str(order, "ROOM_ID"));
        r.addProperty("PETUGAS", str(officer, "name"));
        r.addProperty("OFFICER_ID", str(order, "officer"));
        r.addProperty("OUTLET_NAME", str(outlet, "OUTLET_NAME"));
        r.addProperty("CEK_STATUS", "SUCCESS");
        r.addProperty("MESSAGE", "");
        r.addProperty("STATUS_CODE", "200");
        r.add("PATIENT_DETAIL", patientRow(patient));
        r.addProperty("STATUS", str(order, "STATUS"));
        r.addProperty("ORDER_SOURCE", str(order, "ORDER_SOURCE"));
        r.addProperty("ORDER_CHANNEL", str(order, "ORDER_CHANNEL"));
        r.addProperty("TRANSPORT_FEE", String.valueOf(transport));
        r.addProperty("APD_FEE", String.valueOf(apd));
        r.addProperty("SERVICE_FEE", String.valueOf(service));
        r.addProperty("PPN_TERHUTANG", "0");
        r.addProperty("PPN_DIBAYAR", String.valueOf(ppn));
        r.addProperty("PAYMENT_STATUS", str(order, "PAYMENT_STATUS"));
        r.addProperty("PERLAKUAN_HASIL", str(order, "PERLAKUAN_HASIL"));
        r.addProperty("OFFICER_NOTE", str(order, "OFFICER_NOTE"));
        r.addProperty("OMSET", String.valueOf(omset));
        r.addProperty("TOTAL_OMSET", String.valueOf(omset + transport + apd + service + ppn));
        r.addProperty("PULANG_PERGI", order.has("HOUR_ID_2") && !str(order, "HOUR_ID_2").isEmpty() ? "TRUE" : "FALSE");
        r.addProperty("PP_ID", str(order, "PP_ID"));
        r.addProperty("JUM_PATIENT", order.has("JUM_PATIENT") ? str(order, "JUM_PATIENT") : String.valueOf(1 + children));
        r.addProperty("CHILD_FLAG", isChild(order) ? "true" : "false");
        return r;
    }

    /** Internal view for tests: the app's order row plus the tests, answers and notes kept. */
    JsonObject orderView(String hsId) {
        JsonObject order = orders.get(hsId);
        if (order == null) {
            return null;
        }
        JsonObject view = orderRow(order);
        view.add("TESTS", order.getAsJsonArray("tests").deepCopy());
        view.add("EDUCATED", order.has("educated") ? order.get("educated").deepCopy() : new JsonArray());
        view.addProperty("PARENT_HS_ID", str(order, "parent"));
        view.addProperty("HOUR_ID_2", str(order, "HOUR_ID_2"));
        view.addProperty("REASON_ID", str(order, "REASON_ID"));
        view.addProperty("CONTRACT_ID", str(order, "CONTRACT_ID"));
        view.addProperty("OUTLET_ID", str(order, "OUTLET_ID"));
        view.addProperty("PAYMENT_AMOUNT", str(order, "PAYMENT_AMOUNT"));
        view.addProperty("PAYMENT_METHOD", str(order, "PAYMENT_METHOD"));
        if (order.has("statusLog")) {
            view.add("STATUS_LOG", order.get("statusLog").deepCopy());
        }
        return view;
    }

    // ---- dispatch -----------------------------------------------------------------------------

    private final Map<String, Function<Call, JsonObject>> actions = new LinkedHashMap<>();

    private void registerActions() {
        actions.put("check_app_version", this::checkAppVersion);
        actions.put("outlet_by_officer_id", this::outletByOfficer);
        actions.put("schedule_calendar", this::scheduleCalendar);
        actions.put("schedule_calendar_detail", this::scheduleCalendarDetail);
        actions.put("order_history", this::orderHistory);
        actions.put("order_detail_by_order_id", this::orderDetail);
        actions.put("get_child_order", this::childOrders);
        actions.put("get_perlakuan_hasil", c -> reply(seed.getAsJsonArray("treatmentResults").deepCopy()));
        actions.put("update_surat_jalan", this::updateSuratJalan);
        actions.put("get_room_id", this::roomId);
        actions.put("get_patient_by_name_dob_id", this::searchPatient);
        actions.put("hs_officer_available_hours", this::availableHours);
        actions.put("get_reason_list", c -> reply(listOf(reasons.values())));
        actions.put("reschedule", this::reschedule);
        actions.put("change_status", this::changeStatus);
        actions.put("test_conditions", this::testConditions);
        actions.put("submit_test_conditions", this::submitTestCondition);
        actions.put("get_test_detail", this::testDetail);
        actions.put("get_contract", this::contractsOf);
        actions.put("get_test", this::testsOf);
        actions.put("create_schedule_test", this::createScheduleTest);
        actions.put("add_test_educated", this::addTestEducated);
        actions.put("create_schedule_new_patient", c -> createSchedule(c, true));
        actions.put("create_schedule", c -> createSchedule(c, false));
        actions.put("surat_jalan_history", this::suratJalanHistory);
        actions.put("download_nota", this::downloadNota);
        actions.put("get_list_logbook", this::logbookList);
        actions.put("get_logbook_detail", this::logbookDetail);
        actions.put("upd_logbook", this::updateLogbook);
        actions.put("download_logbook", this::downloadLogbook);
        // sent by the order screens written for this port (their ACTION names are listed in the README)
        actions.put("order_list", this::orderList);
        actions.put("get_patient_by_id", this::patientById);
        actions.put("close_order", this::closeOrder);
        actions.put("get_order_test", this::orderTests);
        // sent by location.LocationHelper while location updates run
        actions.put("update_user_location", this::updateUserLocation);
    }

    /** One api/get_result call: the first PARAM2 entry and the officer of the bearer token. */
    static final class Call {
        final JsonObject p;
        final String caller;

        Call(JsonObject p, String caller) {
            this.p = p;
            this.caller = caller;
        }

        String p(int n) {
            return StubState.p(p, n);
        }
    }

    boolean knows(String action) {
        return actions.containsKey(action);
    }

    synchronized JsonObject handle(String action, JsonObject firstParam, String caller) {
        Function<Call, JsonObject> handler = actions.get(action);
        if (handler == null) {
            return statusReply("ERROR", "Unknown action " + action);
        }
        return handler.apply(new Call(firstParam == null ? new JsonObject() : firstParam, caller));
    }

    private static JsonArray listOf(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            JsonObject copy = item.deepCopy();
            a.add(copy);
        }
        return a;
    }

    // ---- actions ------------------------------------------------------------------------------

    private JsonObject updateUserLocation(Call c) {
        if (officer(c.p(1)) == null || c.p(2).isEmpty() || c.p(3).isEmpty()) {
            return statusReply("FAILED", "Lokasi tidak valid");
        }
        JsonObject location = new JsonObject();
        location.addProperty("LATITUDE", c.p(2));
        location.addProperty("LONGITUDE", c.p(3));
        officerLocations.put(c.p(1), location);
        return statusReply("SUCCESS", "Lokasi tersimpan", list(location.deepCopy()));
    }

    private JsonObject checkAppVersion(Call c) {
        JsonObject version = new JsonObject();
        String latest = str(appVersion, "latest");
        String sent = c.p(2);
        boolean older = compareVersions(sent, latest) < 0;
        boolean belowMinimum = compareVersions(sent, str(appVersion, "minimum")) < 0;
        version.addProperty("APP_DOWNLOAD_URL", str(appVersion, "downloadUrl"));
        version.addProperty("UPDATE_AVAILABLE", older ? "TRUE" : "FALSE");
        version.addProperty("FORCE_UPDATE", belowMinimum ? "TRUE" : "FALSE");
        version.addProperty("LATEST_VERSION", latest);
        if (!c.p(1).equals(str(appVersion, "app"))) {
            return statusReply("ERROR", "Aplikasi tidak dikenal", list(version));
        }
        if (sent.isEmpty()) {
            return statusReply("ERROR", "Versi aplikasi kosong", list(version));
        }
        return statusReply("SUCCESS", older ? "Versi baru tersedia" : "Versi terbaru", list(version));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? amount(x[i]) : 0;
            int v = i < y.length ? amount(y[i]) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }

    private JsonObject outletByOfficer(Call c) {
        JsonObject officer = officer(c.p(1));
        JsonArray rows = new JsonArray();
        if (officer == null || officer.getAsJsonArray("outlets").size() == 0) {
            JsonObject failed = status("FAILED", officer == null ? "Petugas tidak ditemukan" : "Petugas belum memiliki outlet");
            rows.add(failed);
            return reply(rows);
        }
        for (JsonElement id : officer.getAsJsonArray("outlets")) {
            JsonObject row = outlets.get(id.getAsString()).deepCopy();
            row.addProperty("CEK_STATUS", "SUCCESS");
            row.addProperty("MESSAGE", "");
            row.addProperty("STATUS_CODE", "200");
            rows.add(row);
        }
        return reply(rows);
    }

    private boolean officerAndOutlet(JsonObject order, String nik, String outletId) {
        return str(order, "officer").equalsIgnoreCase(nik) && str(order, "OUTLET_ID").equalsIgnoreCase(outletId);
    }

    private JsonObject scheduleCalendar(Call c) {
        String nik = c.p(1);
        String outletId = c.p(2);
        JsonArray rows = new JsonArray();
        if (officer(nik) == null) {
            return reply(rows);
        }
        Map<String, int[]> counts = new LinkedHashMap<>();
        List<JsonObject> mine = ordersWhere(o -> !isChild(o) && officerAndOutlet(o, nik, outletId));
        mine.sort(Comparator.comparing(o -> parseDate(str(o, "date"))));
        String[] columns = {"OPEN", "SCHEDULED", "COMPLETE", "CANCEL", "ARRIVED", "COLLECTED", "PROCESS", "AT_BRANCH"};
        for (JsonObject o : mine) {
            int[] n = counts.computeIfAbsent(str(o, "date"), k -> new int[columns.length]);
            String s = str(o, "STATUS").equals("RESCHEDULE") ? "SCHEDULED" : str(o, "STATUS");
            for (int i = 0; i < columns.length; i++) {
                if (columns[i].equals(s)) {
                    n[i]++;
                }
            }
        }
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("TGL", e.getKey());
            for (int i = 0; i < columns.length; i++) {
                row.addProperty(columns[i], String.valueOf(e.getValue()[i]));
            }
            rows.add(row);
        }
        return reply(rows);
    }

    private JsonArray orderRows(List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            rows.add(orderRow(o));
        }
        return rows;
    }

    private static Comparator<JsonObject> byDateAndHour() {
        return Comparator.<JsonObject, Date>comparing(o -> parseDate(str(o, "date"))).thenComparing(o -> str(o, "HOUR_ID"));
    }

    private JsonObject scheduleCalendarDetail(Call c) {
        String day = c.p(1);
        if (parseDate(day) == null) {
            return statusReply("ERROR", "Format tanggal salah", new JsonArray());
        }
        if (officer(c.p(2)) == null) {
            return statusReply("FAILED", "Petugas tidak ditemukan", new JsonArray());
        }
        List<JsonObject> list = ordersWhere(o -> !isChild(o) && officerAndOutlet(o, c.p(2), c.p(3))
                && str(o, "date").equals(day));
        list.sort(byDateAndHour());
        return statusReply("SUCCESS", list.isEmpty() ? "Tidak ada jadwal" : "", orderRows(list));
    }

    private JsonObject orderHistory(Call c) {
        Date from = parseDate(c.p(1));
        Date to = parseDate(c.p(2));
        if (from == null || to == null) {
            return statusReply("ERROR", "Format tanggal salah", new JsonArray());
        }
        if (officer(c.p(3)) == null) {
            return statusReply("FAILED", "Petugas tidak ditemukan", new JsonArray());
        }
        String origin = c.p(5);
        List<JsonObject> list = ordersWhere(o -> {
            Date d = parseDate(str(o, "date"));
            return !isChild(o) && officerAndOutlet(o, c.p(3), c.p(4)) && !d.before(from) && !d.after(to)
                    && (origin.isEmpty() || str(o, "ORDER_SOURCE").equalsIgnoreCase(origin));
        });
        list.sort(byDateAndHour().reversed());
        return statusReply("SUCCESS", list.isEmpty() ? "Tidak ada order" : "", orderRows(list));
    }

    /** P1 from, P2 to, P3 nik, P4 outletId, P5 origin, P6 assign code, P7 PICKUP/UPCOMING/FINISH. */
    private JsonObject orderList(Call c) {
        Date from = parseDate(c.p(1));
        Date to = parseDate(c.p(2));
        if (from == null || to == null) {
            return statusReply("ERROR", "Format tanggal salah", new JsonArray());
        }
        if (officer(c.p(3)) == null) {
            return statusReply("FAILED", "Petugas tidak ditemukan", new JsonArray());
        }
        List<String> statuses;
        switch (c.p(7).toUpperCase(Locale.ROOT)) {
            case "UPCOMING":
                statuses = List.of("OPEN", "SCHEDULED", "RESCHEDULE");
                break;
            case "PICKUP":
                statuses = List.of("PROCESS", "ARRIVED", "COLLECTED");
                break;
            case "FINISH":
                statuses = List.of("AT_BRANCH", "COMPLETE", "CANCEL");
                break;
            case "":
                statuses = null;
                break;
            default:
                return statusReply("ERROR", "Jenis daftar tidak dikenal: " + c.p(7), new JsonArray());
        }
        String origin = c.p(5);
        List<JsonObject> list = ordersWhere(o -> {
            Date d = parseDate(str(o, "date"));
            return !isChild(o) && officerAndOutlet(o, c.p(3), c.p(4)) && !d.before(from) && !d.after(to)
                    && (statuses == null || statuses.contains(str(o, "STATUS")))
                    && (origin.isEmpty() || str(o, "ORDER_SOURCE").equalsIgnoreCase(origin));
        });
        list.sort(byDateAndHour());
        return statusReply("SUCCESS", list.isEmpty() ? "Tidak ada order" : "", orderRows(list));
    }

    private JsonObject patientById(Call c) {
        JsonObject patient = patients.get(c.p(1));
        if (patient == null) {
            return statusReply("ERROR", "Data pasien tidak ditemukan", new JsonArray());
        }
        return statusReply("SUCCESS", "", list(patientRow(patient)));
    }

    /** P1 hsId, P2 nik, P3 treatment result, P4 payment amount, P5 payment method, P6 patient count. */
    private JsonObject closeOrder(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return statusReply("FAILED", "Order tidak ditemukan");
        }
        if (!c.p(2).isEmpty() && !str(order, "officer").equalsIgnoreCase(c.p(2))) {
            return statusReply("FAILED", "Order bukan milik petugas ini");
        }
        if (!str(order, "STATUS").equals("AT_BRANCH")) {
            return statusReply("FAILED", "Order belum sampai di cabang");
        }
        if (c.p(3).isEmpty() || c.p(5).isEmpty()) {
            return statusReply("ERROR", "Hasil pemeriksaan dan pembayaran harus diisi");
        }
        if (!c.p(6).matches("[1-9][0-9]*")) {
            return statusReply("ERROR", "Jumlah pasien tidak valid");
        }
        logStatus(order, "COMPLETE", "close");
        order.addProperty("STATUS", "COMPLETE");
        order.addProperty("PERLAKUAN_HASIL", c.p(3));
        order.addProperty("PAYMENT_AMOUNT", c.p(4));
        order.addProperty("PAYMENT_METHOD", c.p(5));
        order.addProperty("PAYMENT_STATUS", "PAID");
        order.addProperty("JUM_PATIENT", c.p(6));
        return statusReply("SUCCESS", "Order berhasil ditutup");
    }

    private JsonObject orderDetail(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return statusReply("ERROR", "Order tidak ditemukan", new JsonArray());
        }
        return statusReply("SUCCESS", "", list(orderRow(order)));
    }

    private JsonObject childOrders(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return statusReply("ERROR", "Order tidak ditemukan", new JsonArray());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject child : ordersWhere(o -> str(o, "parent").equals(c.p(1)))) {
            JsonObject patient = patients.get(str(child, "PATIENT_ID"));
            JsonObject row = new JsonObject();
            row.addProperty("PATIENT_NAME", str(patient, "PATIENT_NAME"));
            row.addProperty("PATIENT_ID", str(child, "PATIENT_ID"));
            row.addProperty("HS_ID", str(child, "HS_ID"));
            row.addProperty("DOB", str(patient, "DOB"));
            row.addProperty("OFFICER_NOTE", str(child, "OFFICER_NOTE"));
            rows.add(row);
        }
        return statusReply("SUCCESS", rows.size() == 0 ? "Tidak ada order anak" : "", rows);
    }

    private JsonObject updateSuratJalan(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return statusReply("FAILED", "Order tidak ditemukan");
        }
        for (int i = 2; i <= 8; i++) {
            if (c.p(i).isEmpty()) {
                return statusReply("ERROR", "Data surat jalan belum lengkap");
            }
        }
        if (parseDate(c.p(2)) == null || parseDate(c.p(5)) == null) {
            return statusReply("ERROR", "Format tanggal salah");
        }
        JsonObject sj = new JsonObject();
        sj.addProperty("DATE_1", c.p(2));
        sj.addProperty("HOUR_1", c.p(3));
        sj.addProperty("TEMP_1", c.p(4));
        sj.addProperty("DATE_2", c.p(5));
        sj.addProperty("HOUR_2", c.p(6));
        sj.addProperty("TEMP_2", c.p(7));
        sj.addProperty("SAMPLING_HOUR", c.p(8));
        order.add("suratJalan", sj);
        return statusReply("SUCCESS", "Surat jalan berhasil disimpan");
    }

    JsonObject newRoom(String roomId, String hsId) {
        JsonObject room = new JsonObject();
        room.addProperty("roomId", roomId);
        room.addProperty("hsId", hsId);
        room.add("messages", new JsonArray());
        rooms.put(roomId, room);
        return room;
    }

    private JsonObject roomId(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            JsonObject failed = new JsonObject();
            failed.addProperty("CEK_STATUS", "FAILED");
            failed.addProperty("MESSAGE", "Order tidak ditemukan");
            return reply(list(failed), new JsonArray());
        }
        String roomId = str(order, "ROOM_ID");
        if (roomId.isEmpty()) {
            roomId = String.valueOf(++roomCounter);
            order.addProperty("ROOM_ID", roomId);
        }
        if (!rooms.containsKey(roomId)) {
            newRoom(roomId, str(order, "HS_ID"));
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("CEK_STATUS", "SUCCESS");
        ok.addProperty("MESSAGE", "");
        JsonObject room = new JsonObject();
        room.addProperty("ROOM_ID", roomId);
        return reply(list(ok), list(room));
    }

    private JsonObject searchPatient(Call c) {
        // the app sends name, date of birth and id, in that order
        String name = c.p(1).toLowerCase(Locale.ROOT);
        String dob = c.p(2);
        String id = c.p(3);
        if (id.isEmpty() && dob.isEmpty() && name.isEmpty()) {
            return statusReply("ERROR", "Isi minimal satu kriteria pencarian", new JsonArray());
        }
        if (!dob.isEmpty() && parseDate(dob) == null) {
            return statusReply("ERROR", "Format tanggal lahir salah", new JsonArray());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject patient : patients.values()) {
            if ((id.isEmpty() || str(patient, "PATIENT_ID").equalsIgnoreCase(id))
                    && (dob.isEmpty() || str(patient, "DOB").equals(dob))
                    && (name.isEmpty() || str(patient, "PATIENT_NAME").toLowerCase(Locale.ROOT).contains(name))) {
                JsonObject row = new JsonObject();
                row.addProperty("ID", str(patient, "PATIENT_ID"));
                row.addProperty("TITLE", str(patient, "TITLE"));
                row.addProperty("NAME", str(patient, "PATIENT_NAME"));
                row.addProperty("DOB", str(patient, "DOB"));
                row.addProperty("HP", str(patient, "HP"));
                row.addProperty("PHONE", str(patient, "PHONE"));
                row.addProperty("ADDRESS", str(patient, "ADDRESS"));
                row.addProperty("ADDRESS_DETAIL", str(patient, "ADDRESS_DETAIL"));
                row.addProperty("NOTE", str(patient, "NOTE"));
                row.addProperty("JENIS_KELAMIN", str(patient, "JENIS_KELAMIN"));
                row.addProperty("ADDRESS_LAT", str(patient, "ADDRESS_LAT"));
                row.addProperty("ADDRESS_LONG", str(patient, "ADDRESS_LONG"));
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return statusReply("ERROR", "Data pasien tidak ditemukan", rows);
        }
        return statusReply("SUCCESS", "", rows);
    }

    /** Whether the officer already has a live order at that hour on that day (other than except). */
    private boolean hourTaken(String nik, String day, String hourId, String except) {
        for (JsonObject o : orders.values()) {
            if (isChild(o) || str(o, "HS_ID").equals(except) || !str(o, "officer").equalsIgnoreCase(nik)
                    || !str(o, "date").equals(day) || str(o, "STATUS").equals("CANCEL")) {
                continue;
            }
            if (str(o, "HOUR_ID").equals(hourId) || str(o, "HOUR_ID_2").equals(hourId)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject availableHours(Call c) {
        String nik = c.p(1);
        JsonObject outlet = outlets.get(c.p(2));
        String day = c.p(3);
        if (parseDate(day) == null) {
            return statusReply("ERROR", "Format tanggal salah", new JsonArray());
        }
        if (outlet == null) {
            return statusReply("ERROR", "Outlet tidak ditemukan", new JsonArray());
        }
        if (officer(nik) == null) {
            return statusReply("ERROR", "Petugas tidak ditemukan", new JsonArray());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject hour : hours.values()) {
            if (hourTaken(nik, day, str(hour, "HOUR_ID"), null)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("OUTLET_ID", str(outlet, "OUTLET_ID"));
            row.addProperty("HOUR_ID", str(hour, "HOUR_ID"));
            row.addProperty("HOUR", str(hour, "HOUR"));
            row.addProperty("JAM", str(hour, "JAM"));
            row.addProperty("NAME", str(outlet, "OUTLET_NAME"));
            rows.add(row);
        }
        return statusReply("SUCCESS", rows.size() == 0 ? "Jadwal sudah penuh" : "", rows);
    }

    /**
     * The app's reschedule call fills P1..P11 as hsId, date, hourId, secondHourId, nik, address,
     * addressDetail, lat, long, status, reasonId; the values are recognised by what they are (an
     * order id, a date, an hour id, a status word, a reason id), so another order of the same
     * values is read the same way.
     */
    private JsonObject reschedule(Call c) {
        JsonObject order = null;
        String day = null;
        List<String> hourIds = new ArrayList<>();
        String status = null;
        String reasonId = null;
        int orderPosition = 0;
        for (int i = 1; i <= 11; i++) {
            String v = c.p(i);
            if (v.isEmpty()) {
                continue;
            }
            if (order == null && orders.containsKey(v)) {
                order = orders.get(v);
                orderPosition = i;
            } else if (day == null && parseDate(v) != null) {
                day = v;
            } else if (hours.containsKey(v)) {
                hourIds.add(v);
            } else if (status == null && (STATUS_FLOW.contains(v.toUpperCase(Locale.ROOT))
                    || v.equalsIgnoreCase("CANCEL") || v.equalsIgnoreCase("RESCHEDULE"))) {
                status = v.toUpperCase(Locale.ROOT);
            } else if (reasons.containsKey(v)) {
                reasonId = v;
            }
        }
        if (order == null) {
            return statusReply("FAILED", "Order tidak ditemukan");
        }
        if (str(order, "STATUS").equals("COMPLETE") || str(order, "STATUS").equals("CANCEL")) {
            return statusReply("FAILED", "Order dengan status " + str(order, "STATUS") + " tidak dapat dijadwalkan ulang");
        }
        if (reasonId == null) {
            return statusReply("FAILED", "Alasan harus dipilih");
        }
        if (status == null) {
            return statusReply("FAILED", "Status harus dipilih");
        }
        if (!status.equals("CANCEL")) {
            if (day == null) {
                return statusReply("ERROR", "Tanggal tidak valid");
            }
            if (parseDate(day).before(today)) {
                return statusReply("FAILED", "Tanggal sudah lewat");
            }
            if (hourIds.isEmpty()) {
                return statusReply("FAILED", "Jam harus dipilih");
            }
            for (String hourId : hourIds) {
                if (hourTaken(str(order, "officer"), day, hourId, str(order, "HS_ID"))) {
                    return statusReply("FAILED", "Jadwal sudah penuh");
                }
            }
            order.addProperty("date", day);
            order.addProperty("HOUR_ID", hourIds.get(0));
            order.addProperty("HOUR_ID_2", hourIds.size() > 1 ? hourIds.get(1) : "");
            if (orderPosition == 1) {
                String address = c.p(6);
                if (!address.isEmpty()) {
                    order.addProperty("ADDRESS", address);
                    order.addProperty("ADDRESS_DETAIL", c.p(7));
                }
                if (!c.p(8).isEmpty() && !c.p(9).isEmpty()) {
                    order.addProperty("ADDRESS_LAT", c.p(8));
                    order.addProperty("ADDRESS_LONG", c.p(9));
                }
            }
        }
        logStatus(order, status, "reschedule " + reasons.get(reasonId).get("REASON").getAsString());
        order.addProperty("STATUS", status);
        order.addProperty("REASON_ID", reasonId);
        return statusReply("SUCCESS", status.equals("CANCEL") ? "Order berhasil dibatalkan" : "Jadwal berhasil diubah");
    }

    private void logStatus(JsonObject order, String to, String note) {
        if (!order.has("statusLog")) {
            order.add("statusLog", new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("from", str(order, "STATUS"));
        entry.addProperty("to", to);
        entry.addProperty("note", note);
        entry.addProperty("time", new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date()));
        order.getAsJsonArray("statusLog").add(entry);
    }

    private JsonObject changeStatus(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return statusReply("FAILED", "Order tidak ditemukan");
        }
        String nik = c.p(2);
        if (!nik.isEmpty() && !str(order, "officer").equalsIgnoreCase(nik)) {
            return statusReply("FAILED", "Order bukan milik petugas ini");
        }
        if (c.p(4).isEmpty() || c.p(5).isEmpty()) {
            return statusReply("ERROR", "Lokasi petugas tidak terbaca");
        }
        try {
            Double.parseDouble(c.p(4));
            Double.parseDouble(c.p(5));
        } catch (NumberFormatException e) {
            return statusReply("ERROR", "Lokasi petugas tidak valid");
        }
        String current = str(order, "STATUS").equals("RESCHEDULE") ? "OPEN" : str(order, "STATUS");
        int index = STATUS_FLOW.indexOf(current);
        if (index < 0 || index >= STATUS_FLOW.indexOf("AT_BRANCH")) {
            return statusReply("FAILED", "Status " + current + " tidak dapat diubah");
        }
        String next = STATUS_FLOW.get(index + 1);
        logStatus(order, next, c.p(3));
        order.addProperty("STATUS", next);
        if (!c.p(3).isEmpty()) {
            order.addProperty("OFFICER_NOTE", c.p(3));
        }
        order.addProperty("lastLatitude", c.p(4));
        order.addProperty("lastLongitude", c.p(5));
        if (next.equals("ARRIVED") || next.equals("COLLECTED")) {
            JsonObject logbook = order.has("logbook") ? order.getAsJsonObject("logbook") : new JsonObject();
            logbook.addProperty(next.equals("ARRIVED") ? "WAKTU_MULAI" : "WAKTU_SELESAI",
                    new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date()));
            order.add("logbook", logbook);
        }
        return statusReply("SUCCESS", "Status berhasil diubah menjadi " + next);
    }

    private JsonObject testConditions(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return statusReply("FAILED", "Order tidak ditemukan", new JsonArray());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject q : questions.values()) {
            for (JsonElement a : q.getAsJsonArray("answers")) {
                JsonObject row = new JsonObject();
                row.addProperty("CONDITION_ID", str(q, "CONDITION_ID"));
                row.addProperty("CONDITION_QUESTION", str(q, "CONDITION_QUESTION"));
                row.addProperty("CONDITION_ITEM_ID", str(a.getAsJsonObject(), "CONDITION_ITEM_ID"));
                row.addProperty("CONDITION_ANSWER", str(a.getAsJsonObject(), "CONDITION_ANSWER"));
                rows.add(row);
            }
        }
        return statusReply("SUCCESS", "", rows);
    }

    private JsonObject submitTestCondition(Call c) {
        JsonObject order = orders.get(c.p(2));
        if (order == null) {
            return statusReply("FAILED", "Order tidak ditemukan");
        }
        JsonObject question = questions.get(c.p(3));
        if (question == null) {
            return statusReply("FAILED", "Pertanyaan tidak ditemukan");
        }
        JsonObject answer = null;
        for (JsonElement a : question.getAsJsonArray("answers")) {
            if (str(a.getAsJsonObject(), "CONDITION_ITEM_ID").equals(c.p(4))) {
                answer = a.getAsJsonObject();
            }
        }
        if (answer == null) {
            return statusReply("FAILED", "Jawaban tidak valid untuk pertanyaan " + c.p(3));
        }
        JsonObject answers = order.has("conditions") ? order.getAsJsonObject("conditions") : new JsonObject();
        JsonObject saved = new JsonObject();
        saved.addProperty("answerId", c.p(4));
        saved.addProperty("answer", str(answer, "CONDITION_ANSWER"));
        saved.addProperty("note", c.p(5));
        saved.addProperty("outletId", c.p(1));
        saved.addProperty("user", c.p(6));
        answers.add(c.p(3), saved);
        order.add("conditions", answers);
        return statusReply("SUCCESS", "Jawaban berhasil disimpan");
    }

    private JsonObject testDetail(Call c) {
        JsonObject test = tests.get(c.p(1));
        JsonObject contract = contracts.get(c.p(2));
        JsonObject info = new JsonObject();
        JsonObject room = new JsonObject();
        if (test == null || contract == null) {
            info.addProperty("BENEFIT", "-");
            info.addProperty("TEST_DESC", "-");
            info.addProperty("PANEL_DESC", "-");
            room.addProperty("CEK_STATUS", "FAILED");
            room.addProperty("MESSAGE", test == null ? "Test tidak ditemukan" : "Kontrak tidak ditemukan");
            JsonObject empty = new JsonObject();
            empty.addProperty("EMPTY", "-");
            return reply(list(info), new JsonArray(), list(room), list(empty));
        }
        info.addProperty("BENEFIT", str(test, "BENEFIT"));
        info.addProperty("TEST_DESC", str(test, "TEST_DESC"));
        info.addProperty("PANEL_DESC", str(test, "PANEL_DESC"));
        room.addProperty("CEK_STATUS", "SUCCESS");
        room.addProperty("MESSAGE", "");
        JsonArray items = new JsonArray();
        if (test.has("panelItems")) {
            for (JsonElement id : test.getAsJsonArray("panelItems")) {
                JsonObject item = testRow(tests.get(id.getAsString()), contract);
                JsonObject row = new JsonObject();
                for (String key : new String[]{"TEST_NAME", "TEST_ID", "PERCENTAGE", "NET", "CONTRACT_ID", "PRICE", "DISCOUNT_ID"}) {
                    row.addProperty(key, str(item, key));
                }
                // the app keys a packet's rows by the packet's test id
                row.addProperty("PANEL_ID", str(test, "TEST_ID"));
                row.addProperty("TEST_PERSEN", str(item, "PERCENTAGE"));
                row.addProperty("EMPTY", "");
                items.add(row);
            }
        } else {
            JsonObject empty = new JsonObject();
            empty.addProperty("EMPTY", "-");
            items.add(empty);
        }
        return reply(list(info), test.getAsJsonArray("preparations").deepCopy(), list(room), items);
    }

    private JsonObject contractsOf(Call c) {
        if (!outlets.containsKey(c.p(1))) {
            return statusReply("ERROR", "Outlet tidak ditemukan", new JsonArray());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject contract : contracts.values()) {
            if (str(contract, "OUTLET_ID").equals(c.p(1))) {
                JsonObject row = new JsonObject();
                row.addProperty("CONTRACT_ID", str(contract, "CONTRACT_ID"));
                row.addProperty("NAME", str(contract, "NAME"));
                rows.add(row);
            }
        }
        return statusReply("SUCCESS", "", rows);
    }

    private JsonObject testsOf(Call c) {
        JsonObject contract = contracts.get(c.p(1));
        if (contract == null) {
            return statusReply("ERROR", "Kontrak tidak ditemukan", new JsonArray());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject test : tests.values()) {
            rows.add(testRow(test, contract));
        }
        return statusReply("SUCCESS", "", rows);
    }

    /** The newest order made for the patient (the one create_schedule just made). */
    private JsonObject latestOrderOf(String patientId) {
        JsonObject latest = null;
        for (JsonObject o : orders.values()) {
            if (str(o, "PATIENT_ID").equals(patientId)
                    && (latest == null || o.get("created").getAsLong() > latest.get("created").getAsLong())) {
                latest = o;
            }
        }
        return latest;
    }

    private JsonObject addTest(JsonObject order, JsonObject test) {
        JsonArray list = order.getAsJsonArray("tests");
        for (JsonElement e : list) {
            if (e.getAsString().equals(str(test, "TEST_ID"))) {
                return statusReply("FAILED", "Test " + str(test, "TEST_NAME") + " sudah ada pada order");
            }
        }
        list.add(str(test, "TEST_ID"));
        return statusReply("SUCCESS", "Test " + str(test, "TEST_NAME") + " berhasil disimpan");
    }

    private JsonObject createScheduleTest(Call c) {
        JsonObject order = latestOrderOf(c.p(1));
        if (order == null) {
            return statusReply("FAILED", "Order pasien tidak ditemukan");
        }
        JsonObject test = tests.get(c.p(2));
        if (test == null && (c.p(2).equals("-") || c.p(2).isEmpty())) {
            for (JsonObject t : tests.values()) {
                if (!c.p(3).isEmpty() && str(t, "PANEL_ID").equals(c.p(3))) {
                    test = t;
                }
            }
        }
        if (test == null) {
            return statusReply("FAILED", "Test tidak ditemukan");
        }
        return addTest(order, test);
    }

    /** Records that the officer educated the patient about the test; the order's tests and total stay. */
    private JsonObject addTestEducated(Call c) {
        JsonObject order = latestOrderOf(c.p(3));
        if (order == null) {
            return statusReply("FAILED", "Order pasien tidak ditemukan");
        }
        JsonObject test = tests.get(c.p(1));
        if (test == null) {
            return statusReply("FAILED", "Test tidak ditemukan");
        }
        if (!order.has("educated")) {
            order.add("educated", new JsonArray());
        }
        if (!order.getAsJsonArray("educated").contains(test.get("TEST_ID"))) {
            order.getAsJsonArray("educated").add(str(test, "TEST_ID"));
        }
        return statusReply("SUCCESS", "Edukasi " + str(test, "TEST_NAME") + " berhasil disimpan");
    }

    /** get_order_test P1 hsId: the order's tests at its contract's prices. */
    private JsonObject orderTests(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return statusReply("FAILED", "Order tidak ditemukan", new JsonArray());
        }
        JsonArray rows = new JsonArray();
        for (JsonElement id : order.getAsJsonArray("tests")) {
            JsonObject test = tests.get(id.getAsString());
            if (test != null) {
                JsonObject row = testRow(test, contracts.get(str(order, "CONTRACT_ID")));
                row.addProperty("HS_ID", str(order, "HS_ID"));
                rows.add(row);
            }
        }
        return statusReply("SUCCESS", "", rows);
    }

    /**
     * create_schedule P1..P16: patientId, patientName, contractId, doctor, date, day, hourId,
     * secondHourId, address, lat, long, addressDetail, parent HS_ID (child order), note, phone,
     * mobile. create_schedule_new_patient sends the same and P15..P20 about the new patient; its
     * name, date of birth, sex and numbers are recognised by their form.
     */
    private JsonObject createSchedule(Call c, boolean newPatient) {
        JsonObject officer = officer(c.caller);
        if (officer == null) {
            return createFailure("FAILED", "Petugas tidak ditemukan");
        }
        JsonObject patient = patients.get(c.p(1));
        if (newPatient && patient == null) {
            String name = !c.p(2).isEmpty() ? c.p(2) : c.p(15);
            if (name.isEmpty()) {
                return createFailure("FAILED", "Nama pasien harus diisi");
            }
            String dob = "";
            String sex = "";
            List<String> numbers = new ArrayList<>();
            for (int i = 15; i <= 20; i++) {
                String v = c.p(i);
                if (dob.isEmpty() && parseDate(v) != null) {
                    dob = v;
                } else if (sex.isEmpty() && v.matches("(?i)M|F|L|P|Pria|Wanita|Laki-laki|Perempuan")) {
                    sex = v.matches("(?i)M|L|Pria|Laki-laki") ? "M" : "F";
                } else if (v.matches("\\+?[0-9 -]{6,}")) {
                    numbers.add(v);
                }
            }
            patient = new JsonObject();
            patient.addProperty("PATIENT_ID", "P" + (++patientCounter));
            patient.addProperty("TITLE", "");
            patient.addProperty("PATIENT_NAME", name);
            patient.addProperty("DOB", dob);
            patient.addProperty("JENIS_KELAMIN", sex);
            patient.addProperty("HP", numbers.isEmpty() ? "" : numbers.get(numbers.size() > 1 ? 1 : 0));
            patient.addProperty("PHONE", numbers.isEmpty() ? "" : numbers.get(0));
            patient.addProperty("ADDRESS", c.p(9));
            patient.addProperty("ADDRESS_DETAIL", c.p(12));
            patient.addProperty("NOTE", c.p(14));
            patient.addProperty("ADDRESS_LAT", c.p(10));
            patient.addProperty("ADDRESS_LONG", c.p(11));
        }
        if (patient == null) {
            return createFailure("FAILED", "Pasien tidak ditemukan");
        }
        JsonObject contract = contracts.get(c.p(3));
        if (contract == null) {
            return createFailure("FAILED", "Kontrak tidak ditemukan");
        }
        String day = parseDate(c.p(5)) != null ? c.p(5) : null;
        if (day == null) {
            return createFailure("ERROR", "Tanggal layanan tidak valid");
        }
        if (parseDate(day).before(today)) {
            return createFailure("FAILED", "Tanggal layanan sudah lewat");
        }
        JsonObject parent = orders.get(c.p(13));
        String hourId = c.p(7);
        if (parent != null && hourId.isEmpty()) {
            hourId = str(parent, "HOUR_ID");
        }
        if (!hours.containsKey(hourId)) {
            return createFailure("FAILED", "Jam layanan harus dipilih");
        }
        String secondHour = hours.containsKey(c.p(8)) ? c.p(8) : "";
        if (parent == null && (hourTaken(str(officer, "nik"), day, hourId, null)
                || !secondHour.isEmpty() && hourTaken(str(officer, "nik"), day, secondHour, null))) {
            return createFailure("FAILED", "Jadwal sudah penuh");
        }
        if (c.p(9).isEmpty() && parent == null) {
            return createFailure("FAILED", "Alamat harus diisi");
        }
        if (!patients.containsKey(str(patient, "PATIENT_ID"))) {
            patients.put(str(patient, "PATIENT_ID"), patient);
        }
        String hsId = (parent != null ? str(parent, "HS_ID") + "C" : "HS") + (++orderCounter);
        JsonObject order = new JsonObject();
        order.addProperty("HS_ID", hsId);
        if (parent != null) {
            order.addProperty("parent", str(parent, "HS_ID"));
        }
        order.addProperty("officer", str(officer, "nik"));
        order.addProperty("OUTLET_ID", str(contract, "OUTLET_ID"));
        order.addProperty("date", day);
        order.addProperty("HOUR_ID", hourId);
        order.addProperty("HOUR_ID_2", secondHour);
        order.addProperty("STATUS", "SCHEDULED");
        order.addProperty("PATIENT_ID", str(patient, "PATIENT_ID"));
        order.addProperty("CONTRACT_ID", str(contract, "CONTRACT_ID"));
        order.add("tests", new JsonArray());
        order.addProperty("ORDER_SOURCE", "MOBILE");
        order.addProperty("ORDER_CHANNEL", "PHLEBO APP");
        order.addProperty("PAYMENT_STATUS", "UNPAID");
        order.addProperty("OFFICER_NOTE", c.p(14));
        order.addProperty("DOCTOR", c.p(4));
        if (!c.p(9).isEmpty()) {
            order.addProperty("ADDRESS", c.p(9));
            order.addProperty("ADDRESS_DETAIL", c.p(12));
        }
        if (!c.p(10).isEmpty() && !c.p(11).isEmpty()) {
            order.addProperty("ADDRESS_LAT", c.p(10));
            order.addProperty("ADDRESS_LONG", c.p(11));
        }
        if (!newPatient) {
            if (c.p(15).matches("\\+?[0-9 -]{6,}")) {
                order.addProperty("PHONE", c.p(15));
            }
            if (c.p(16).matches("\\+?[0-9 -]{6,}")) {
                order.addProperty("HP", c.p(16));
            }
        }
        order.addProperty("created", createdSequence++);
        orders.put(hsId, order);

        JsonObject result = new JsonObject();
        result.addProperty("CEK_STATUS", "SUCCESS");
        result.addProperty("STATUS_CODE", "200");
        result.addProperty("MESSAGE", "Jadwal berhasil dibuat");
        result.addProperty("PARENT_HS_ID", parent != null ? str(parent, "HS_ID") : hsId);
        result.addProperty("CHILD_HS_ID", parent != null ? hsId : "");
        JsonObject row = orderRow(order);
        JsonObject created = new JsonObject();
        created.addProperty("REG_NO", hsId);
        created.addProperty("HS_ID", hsId);
        created.addProperty("HOUR_ID", hourId);
        created.addProperty("HS_DATE", day);
        created.addProperty("ADDRESS", str(row, "ADDRESS"));
        created.addProperty("ADDRESS_LAT", str(row, "ADDRESS_LAT"));
        created.addProperty("ADDRESS_LONG", str(row, "ADDRESS_LONG"));
        created.addProperty("NOTE", c.p(14));
        created.addProperty("OFFICER_NOTE", c.p(14));
        created.addProperty("STATUS", "SCHEDULED");
        created.addProperty("BOOKING_CODE", str(row, "BOOKING_CODE"));
        created.addProperty("PATIENT_ID", str(patient, "PATIENT_ID"));
        created.addProperty("PP", secondHour.isEmpty() ? "FALSE" : "TRUE");
        created.addProperty("PP_ID", "");
        created.addProperty("OUTLET_ID", str(contract, "OUTLET_ID"));
        created.addProperty("OFFICER_ID", str(officer, "nik"));
        created.addProperty("REG_DATE", date(0));
        created.addProperty("REG_USER", str(officer, "nik"));
        created.addProperty("NAME", str(patient, "PATIENT_NAME"));
        created.addProperty("HP", str(row, "HP"));
        created.addProperty("PHONE", str(row, "PHONE"));
        created.addProperty("SEX", str(patient, "JENIS_KELAMIN"));
        created.addProperty("DOB", str(patient, "DOB"));
        created.addProperty("JUM_PATIENT", str(row, "JUM_PATIENT"));
        created.addProperty("JUM", str(row, "JUM_PATIENT"));
        return reply(list(result), list(created));
    }

    private static JsonObject createFailure(String cekStatus, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("CEK_STATUS", cekStatus);
        result.addProperty("STATUS_CODE", cekStatus.equals("FAILED") ? "400" : "500");
        result.addProperty("MESSAGE", message);
        result.addProperty("PARENT_HS_ID", "");
        result.addProperty("CHILD_HS_ID", "");
        return reply(list(result), new JsonArray());
    }

    private JsonObject suratJalanHistory(Call c) {
        if (!outlets.containsKey(c.p(1))) {
            return statusReply("FAILED", "Outlet tidak ditemukan", new JsonArray());
        }
        if (officer(c.p(2)) == null) {
            return statusReply("FAILED", "Petugas tidak ditemukan", new JsonArray());
        }
        List<JsonObject> list = ordersWhere(o -> o.has("suratJalan") && officerAndOutlet(o, c.p(2), c.p(1)));
        list.sort(byDateAndHour().reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            JsonObject row = new JsonObject();
            row.addProperty("HS_ID", str(o, "HS_ID"));
            row.addProperty("FILE_URL", fileUrl("suratjalan", str(o, "HS_ID")));
            row.addProperty("SCHEDULED_DATE", str(o, "date"));
            row.addProperty("PATIENT_NAME", str(patients.get(str(o, "PATIENT_ID")), "PATIENT_NAME"));
            rows.add(row);
        }
        return statusReply("SUCCESS", rows.size() == 0 ? "Belum ada surat jalan" : "", rows);
    }

    private static JsonObject download(String link, String message) {
        JsonObject row = new JsonObject();
        row.addProperty("LINK_DOWNLOAD", link);
        row.addProperty("STATUS", link.isEmpty() ? "FAILED" : "SUCCESS");
        row.addProperty("CEK_STATUS", link.isEmpty() ? "FAILED" : "SUCCESS");
        row.addProperty("MESSAGE", message);
        return reply(list(row));
    }

    private JsonObject downloadNota(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return download("", "Order tidak ditemukan");
        }
        return download(fileUrl("nota", str(order, "HS_ID")), "");
    }

    private JsonObject logbookFailure(String message) {
        JsonObject row = new JsonObject();
        row.addProperty("CEK_STATUS", "FAILED");
        row.addProperty("MESSAGE", message);
        return reply(list(row));
    }

    private JsonObject logbookList(Call c) {
        JsonObject officer = officer(c.p(1));
        if (officer == null) {
            return logbookFailure("Petugas tidak ditemukan");
        }
        List<JsonObject> list = ordersWhere(o -> str(o, "officer").equalsIgnoreCase(c.p(1))
                && (str(o, "STATUS").equals("AT_BRANCH") || str(o, "STATUS").equals("COMPLETE")));
        list.sort(byDateAndHour().reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            JsonObject logbook = o.has("logbook") ? o.getAsJsonObject("logbook") : new JsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("FIELD_DARAH", logbook.has("X_PENGAMBILAN_DARAH") ? str(logbook, "X_PENGAMBILAN_DARAH") : "-");
            row.addProperty("HS_ID", str(o, "HS_ID"));
            row.addProperty("ORDER_DATE", str(o, "date"));
            row.addProperty("NAME", str(patients.get(str(o, "PATIENT_ID")), "PATIENT_NAME"));
            rows.add(row);
        }
        return reply(rows);
    }

    private static int minutesBetween(String start, String end) {
        try {
            String[] a = start.split(":");
            String[] b = end.split(":");
            return Integer.parseInt(b[0]) * 60 + Integer.parseInt(b[1]) - Integer.parseInt(a[0]) * 60 - Integer.parseInt(a[1]);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    JsonObject logbookRow(JsonObject order) {
        JsonObject logbook = order.has("logbook") ? order.getAsJsonObject("logbook") : new JsonObject();
        JsonObject orderRow = orderRow(order);
        String start = logbook.has("WAKTU_MULAI") ? str(logbook, "WAKTU_MULAI") : "-";
        String end = logbook.has("WAKTU_SELESAI") ? str(logbook, "WAKTU_SELESAI") : "-";
        JsonObject row = new JsonObject();
        row.addProperty("DURASI_MENIT", logbook.has("DURASI_MENIT") ? str(logbook, "DURASI_MENIT")
                : String.valueOf(Math.max(0, minutesBetween(start, end))));
        row.addProperty("X_PENGAMBILAN_DARAH", logbook.has("X_PENGAMBILAN_DARAH") ? str(logbook, "X_PENGAMBILAN_DARAH") : "-");
        row.addProperty("HS_ID", str(order, "HS_ID"));
        row.addProperty("ORDER_DATE", str(order, "date"));
        row.addProperty("WAKTU_MULAI", start);
        row.addProperty("WAKTU_SELESAI", end);
        row.addProperty("ADDRESS", str(orderRow, "ADDRESS"));
        row.addProperty("PATIENT_NAME", str(orderRow, "PATIENT_NAME"));
        row.addProperty("PATIENT_NAME_ETHOS", str(orderRow, "PATIENT_NAME"));
        row.addProperty("JUMLAH_PEMBAYARAN", str(orderRow, "TOTAL_OMSET"));
        return row;
    }

    private JsonObject logbookDetail(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return logbookFailure("Order tidak ditemukan");
        }
        return reply(list(logbookRow(order)));
    }

    private JsonObject updateLogbook(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return logbookFailure("Order tidak ditemukan");
        }
        String blood = c.p(2).toUpperCase(Locale.ROOT);
        if (!blood.equals("TRUE") && !blood.equals("FALSE")) {
            JsonObject row = new JsonObject();
            row.addProperty("CEK_STATUS", "ERROR");
            row.addProperty("MESSAGE", "Isian pengambilan darah harus TRUE atau FALSE");
            return reply(list(row));
        }
        if (!c.p(3).isEmpty() && !str(order, "officer").equalsIgnoreCase(c.p(3))) {
            return logbookFailure("Order bukan milik petugas ini");
        }
        JsonObject logbook = order.has("logbook") ? order.getAsJsonObject("logbook") : new JsonObject();
        logbook.addProperty("X_PENGAMBILAN_DARAH", blood);
        order.add("logbook", logbook);
        JsonObject detail = logbookRow(order);
        JsonObject row = new JsonObject();
        row.addProperty("DURATION", str(detail, "DURASI_MENIT"));
        row.addProperty("HS_ID", str(order, "HS_ID"));
        row.addProperty("START_TIME", str(detail, "WAKTU_MULAI"));
        row.addProperty("END_TIME", str(detail, "WAKTU_SELESAI"));
        row.addProperty("PATIENT_ADDRESS", str(detail, "ADDRESS"));
        row.addProperty("PATIENT_NAME", str(detail, "PATIENT_NAME"));
        row.addProperty("PATIENT_NAME_ETHOS", str(detail, "PATIENT_NAME_ETHOS"));
        row.addProperty("TOTAL_AMOUNT", str(detail, "JUMLAH_PEMBAYARAN"));
        row.addProperty("BLOOD_DRAW", blood);
        row.addProperty("CEK_STATUS", "SUCCESS");
        row.addProperty("MESSAGE", "Logbook berhasil disimpan");
        return reply(list(row));
    }

    private JsonObject downloadLogbook(Call c) {
        JsonObject order = orders.get(c.p(1));
        if (order == null) {
            return download("", "Order tidak ditemukan");
        }
        if (!order.has("logbook") || !order.getAsJsonObject("logbook").has("X_PENGAMBILAN_DARAH")) {
            return download("", "Logbook belum diisi");
        }
        return download(fileUrl("logbook", str(order, "HS_ID")), "");
    }

    // ---- documents ----------------------------------------------------------------------------

    /** The PDF behind a files/<kind>/<hsId>.pdf link, or null. */
    byte[] document(String kind, String hsId) {
        JsonObject order = orders.get(hsId);
        if (order == null) {
            return null;
        }
        JsonObject row = orderRow(order);
        List<String> lines = new ArrayList<>();
        lines.add("Order ID: " + hsId + "   Tanggal: " + str(order, "date") + "   Jam: " + str(row, "JAM"));
        lines.add("Pasien: " + str(row, "PATIENT_NAME") + " (" + str(row, "PATIENT_ID") + ")");
        lines.add("Alamat: " + str(row, "ADDRESS"));
        lines.add("Petugas: " + str(row, "PETUGAS") + "   Outlet: " + str(row, "OUTLET_NAME"));
        switch (kind) {
            case "suratjalan": {
                if (!order.has("suratJalan")) {
                    return null;
                }
                JsonObject sj = order.getAsJsonObject("suratJalan");
                lines.add("Jam sampling: " + str(sj, "SAMPLING_HOUR"));
                lines.add("Berangkat: " + str(sj, "DATE_1") + " " + str(sj, "HOUR_1") + "  suhu " + str(sj, "TEMP_1") + " C");
                lines.add("Tiba: " + str(sj, "DATE_2") + " " + str(sj, "HOUR_2") + "  suhu " + str(sj, "TEMP_2") + " C");
                return Documents.pdf("SURAT JALAN SAMPEL", lines);
            }
            case "nota": {
                JsonObject contract = contracts.get(str(order, "CONTRACT_ID"));
                for (JsonElement id : order.getAsJsonArray("tests")) {
                    JsonObject test = tests.get(id.getAsString());
                    if (test != null) {
                        lines.add("- " + str(test, "TEST_NAME") + "  Rp " + str(testRow(test, contract), "NET"));
                    }
                }
                lines.add("Biaya layanan Rp " + str(row, "SERVICE_FEE") + "  transport Rp " + str(row, "TRANSPORT_FEE")
                        + "  APD Rp " + str(row, "APD_FEE") + "  PPN Rp " + str(row, "PPN_DIBAYAR"));
                lines.add("Total Rp " + str(row, "TOTAL_OMSET") + "   Status bayar: " + str(row, "PAYMENT_STATUS"));
                return Documents.pdf("NOTA HOME SERVICE", lines);
            }
            case "logbook": {
                JsonObject lb = logbookRow(order);
                lines.add("Mulai " + str(lb, "WAKTU_MULAI") + "  selesai " + str(lb, "WAKTU_SELESAI")
                        + "  durasi " + str(lb, "DURASI_MENIT") + " menit");
                lines.add("Pengambilan darah: " + str(lb, "X_PENGAMBILAN_DARAH"));
                return Documents.pdf("LOG BOOK " + hsId, lines);
            }
            default:
                return null;
        }
    }

    // ---- chat ---------------------------------------------------------------------------------

    JsonObject chatRow(String roomId, String message, int type, String imageUrl, String from, String msgId, Date when) {
        JsonObject row = new JsonObject();
        row.addProperty("id", messageCounter++);
        row.addProperty("roomId", roomId);
        row.addProperty("message", message);
        row.addProperty("datetime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(when));
        row.addProperty("type", type);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            row.addProperty("imageUrl", imageUrl);
        }
        row.addProperty("from", from);
        row.addProperty("msgId", msgId);
        return row;
    }

    /** Keeps a chat message in its room; null when the room is unknown. */
    synchronized JsonObject addChat(String roomId, String message, int type, String imageUrl, String from, String msgId) {
        JsonObject room = rooms.get(roomId);
        if (room == null) {
            return null;
        }
        Date now = new Date();
        String id = msgId == null || msgId.isEmpty() ? new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(now) : msgId;
        JsonObject row = chatRow(roomId, message, type, imageUrl, from, id, now);
        room.getAsJsonArray("messages").add(row);
        return row.deepCopy();
    }

    /** One history page: page 1 holds the newest pageSize messages, oldest first. */
    synchronized JsonObject chatPage(String roomId, int page, int pageSize) {
        JsonObject room = rooms.get(roomId);
        if (room == null) {
            return null;
        }
        JsonArray all = room.getAsJsonArray("messages");
        int p = Math.max(page, 1);
        int end = all.size() - (p - 1) * pageSize;
        int start = Math.max(0, end - pageSize);
        JsonArray data = new JsonArray();
        for (int i = start; i < end; i++) {
            data.add(all.get(i).deepCopy());
        }
        JsonObject order = orders.get(str(room, "hsId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("status", "SUCCESS");
        answer.addProperty("roomId", roomId);
        answer.addProperty("orderId", str(room, "hsId"));
        answer.addProperty("patientId", str(order, "PATIENT_ID"));
        answer.addProperty("doctorId", str(order, "officer"));
        answer.addProperty("doctorName", str(officer(str(order, "officer")), "name"));
        answer.add("data", data);
        return answer;
    }
}
