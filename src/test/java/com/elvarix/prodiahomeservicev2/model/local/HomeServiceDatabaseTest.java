/*
 * Runs the Room database returned by HomeServiceDatabase.getInstance and checks the DAO calls the
 * tests make on real rows: insert, update, lookup, completion and, for calls, delete. setUp and
 * tearDown call StartFlow.resetDatabase around every test, so getInstance builds a fresh instance
 * on each test's own app data. The helpers suratJalan, condition and byQuestion build and find
 * rows so that each test sets only the fields it varies. Several tests depend on each table's
 * conflict rule: replace for surat jalan and test conditions, abort for exam results.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import org.robolectric.RuntimeEnvironment;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The local database through HomeServiceDatabase.getInstance, i.e. the real Room runtime driving
 * the generated *_Impl classes, with the calls the order screens make.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeServiceDatabaseTest {

    private Context context;
    private HomeServiceDatabase db;

    /** Each Robolectric test has its own app data, so the process-wide instance is dropped between tests. */
    @Before
    public void setUp() throws Exception {
        StartFlow.resetDatabase();
        context = RuntimeEnvironment.getApplication();
        db = HomeServiceDatabase.getInstance(context);
    }

    @After
    public void tearDown() throws Exception {
        // The instance is dropped after the test as well, so the next caller of getInstance opens
        // a new one.
        StartFlow.resetDatabase();
    }

    @Test
    public void databaseIsOneFileBackedInstanceThatReopensWithItsData() throws Exception {
        // A second getInstance returns the same object, and that object is the Room-generated
        // HomeServiceDatabase_Impl.
        assertSame(db, HomeServiceDatabase.getInstance(context));
        assertTrue(db instanceof HomeServiceDatabase_Impl);

        JumlahPasien count = new JumlahPasien();
        count.setHsId("HS-1");
        count.setJumlahPasien("3");
        count.setComplete(true);
        db.jumlahPasienDao().insert(count);
        // The file homeservice_db exists in the app's database directory, so the row is on disk
        // rather than in memory and can be found again after a reset.
        assertTrue(context.getDatabasePath("homeservice_db").exists());

        // A second open of the same file checks the stored identity hash and finds the row again.
        StartFlow.resetDatabase();
        HomeServiceDatabase reopened = HomeServiceDatabase.getInstance(context);
        JumlahPasien stored = reopened.jumlahPasienDao().getJumlahPasienByHsId("HS-1");
        assertEquals("3", stored.getJumlahPasien());
        // The completion query returns a Boolean object, so it is compared with Boolean.TRUE
        // rather than a primitive.
        assertEquals(Boolean.TRUE, reopened.jumlahPasienDao().isJumlahPasienComplete("HS-1"));
    }

    @Test
    public void suratJalanInsertReplacesAndUpdatesByHsId() {
        SuratJalanDao dao = db.suratJalanDao();
        // note is kept so that the later update uses the same HS-1 object.
        SuratJalan note = suratJalan("HS-1", "08:00", "36.5");
        dao.insert(note);
        dao.insert(suratJalan("HS-2", "09:00", "37.0"));

        SuratJalan stored = dao.getSuratJalanByHsId("HS-1");
        assertEquals("08:00", stored.getJamSampling());
        assertEquals("36.5", stored.getSuhu1());
        assertEquals(Boolean.TRUE, dao.isSuratJalanComplete("HS-1"));

        // The insert is INSERT OR REPLACE: saving the same order again overwrites it.
        dao.insert(suratJalan("HS-1", "10:30", "36.9"));
        // Replacing HS-1 leaves two rows, HS-1 and HS-2, not three.
        assertEquals(2, dao.getAll().size());
        assertEquals("10:30", dao.getSuratJalanByHsId("HS-1").getJamSampling());

        note.setSuhu2("4.0");
        note.setComplete(false);
        dao.update(note);
        stored = dao.getSuratJalanByHsId("HS-1");
        assertEquals("4.0", stored.getSuhu2());
        // The flag now reads FALSE, while HS-2's row keeps its 09:00 sampling time.
        assertEquals(Boolean.FALSE, dao.isSuratJalanComplete("HS-1"));
        assertEquals("09:00", dao.getSuratJalanByHsId("HS-2").getJamSampling());
        // An order with no row returns null, both for the row and for its completion flag.
        assertNull(dao.getSuratJalanByHsId("HS-9"));
        assertNull(dao.isSuratJalanComplete("HS-9"));
    }

    @Test
    public void examResultPaymentAndPatientCountKeepOneRowPerOrder() {
        HasilPemeriksaan exam = new HasilPemeriksaan();
        exam.setHsId("HS-1");
        exam.setHasil("Dikirim ke cabang");
        exam.setIsComplete(true);
        db.hasilPemeriksaanDao().insert(exam);
        // The dialogs choose update for a stored order; a second insert aborts (INSERT OR ABORT).
        try {
            db.hasilPemeriksaanDao().insert(exam);
            // fail is reached only if the second insert did not throw; the empty catch is the
            // passing path.
            fail("second insert of one order must abort");
        } catch (SQLiteConstraintException expected) {
        }
        exam.setHasil("Diambil pasien");
        db.hasilPemeriksaanDao().update(exam);
        assertEquals("Diambil pasien", db.hasilPemeriksaanDao().getHasilPemeriksaanByHsId("HS-1").getHasil());
        assertEquals(Boolean.TRUE, db.hasilPemeriksaanDao().isHasilPemeriksaanComplete("HS-1"));
        // After the aborted insert and the update, exactly one row remains for the order.
        assertEquals(1, db.hasilPemeriksaanDao().getAll().size());

        PaymentValidation payment = new PaymentValidation();
        payment.setHsId("HS-1");
        payment.setAmount("150000");
        payment.setPayment("TUNAI");
        payment.setIsComplete(false);
        db.paymentValidationDao().insert(payment);
        payment.setPayment("TRANSFER");
        payment.setIsComplete(true);
        db.paymentValidationDao().update(payment);
        PaymentValidation storedPayment = db.paymentValidationDao().getPaymentByHsId("HS-1");
        assertEquals("TRANSFER", storedPayment.getPayment());
        // The amount survives the update because the same object still carries 150000.
        assertEquals("150000", storedPayment.getAmount());
        assertEquals(Boolean.TRUE, db.paymentValidationDao().isPaymentComplete("HS-1"));
        assertEquals(1, db.paymentValidationDao().getAll().size());

        JumlahPasien count = new JumlahPasien();
        count.setHsId("HS-1");
        count.setJumlahPasien("1");
        count.setComplete(true);
        db.jumlahPasienDao().insert(count);
        count.setJumlahPasien("2");
        db.jumlahPasienDao().update(count);
        assertEquals("2", db.jumlahPasienDao().getJumlahPasienByHsId("HS-1").getJumlahPasien());
        // Insert followed by update keeps a single HS-1 row, and an unknown order gives null.
        assertEquals(1, db.jumlahPasienDao().getAll().size());
        assertNull(db.jumlahPasienDao().getJumlahPasienByHsId("HS-2"));
    }

    @Test
    public void testConditionsAreKeyedByOrderAndQuestion() {
        TestConditionDao dao = db.testConditionDao();
        dao.insert(condition("HS-1", "Q1", "Puasa?", "A1", "Ya", ""));
        dao.insert(condition("HS-1", "Q2", "Obat?", "A3", "Tidak", ""));
        dao.insert(condition("HS-2", "Q1", "Puasa?", "A2", "Tidak", ""));

        // Saving the same question of an order again replaces its answer (INSERT OR REPLACE).
        dao.insert(condition("HS-1", "Q1", "Puasa?", "A2", "Tidak", "sejak malam"));
        List<TestCondition> order1 = dao.getTestConditionByOrderId("HS-1");
        // HS-1 still has two rows: Q1 was replaced and Q2 left as it was.
        assertEquals(2, order1.size());
        TestCondition q1 = byQuestion(order1, "Q1");
        assertEquals("A2", q1.getAnswerId());
        assertEquals("sejak malam", q1.getNote());

        // update is given a new object with the same order and question, so the row it changes is
        // found by that pair.
        dao.update(condition("HS-1", "Q2", "Obat?", "A4", "Ya", "aspirin"));
        assertEquals("aspirin", byQuestion(dao.getTestConditionByOrderId("HS-1"), "Q2").getNote());
        assertEquals("A2", dao.getTestConditionByOrderId("HS-2").get(0).getAnswerId());
        // Three rows in all: two for HS-1 and one for HS-2. An unknown order gives an empty list
        // rather than null.
        assertEquals(3, dao.getAll().size());
        assertTrue(dao.getTestConditionByOrderId("HS-3").isEmpty());
    }

    @Test
    public void roomChatGetsAKeyAndItsUpdateIsFoundAgainByRoomAndOrder() {
        RoomChatDao dao = db.roomChatDao();
        RoomChat room = new RoomChat();
        room.setHsId("HS-1");
        room.setRoomId("R-10");
        room.setRead(true);
        room.setChatCount(0);
        dao.insert(room);

        RoomChat stored = dao.getRoomChatByRoomId("R-10");
        assertNotNull(stored);
        assertTrue("id 0 is replaced by a generated key", stored.getId() > 0);
        assertEquals("R-10", dao.getRoomChatByHsId("HS-1").getRoomId());

        ArrayList<MyMessageChat> chats = new ArrayList<>();
        // The message list is stored on the room row and comes back through checkRoomChat with its
        // text intact.
        chats.add(new MyMessageChat(10, "Halo", "20240101101010", "PENDING", null, "1", "D", "M-1"));
        // Argument order: chat count, read flag, messages, row id.
        dao.update(2, false, chats, stored.getId());
        // checkRoomChat matches by order and read flag. After the update, false matches and true
        // no longer does.
        RoomChat unread = dao.checkRoomChat("HS-1", false);
        assertNotNull(unread);
        assertEquals(2, unread.getChatCount());
        assertFalse(unread.isRead());
        assertEquals("Halo", unread.getChats().get(0).getMessage());
        assertNull(dao.checkRoomChat("HS-1", true));
        assertEquals(1, dao.getAllRoomChat().size());

        // An update for an id that has no row changes nothing.
        dao.update(5, true, null, stored.getId() + 100);
        // The count is still 2 from the earlier update.
        assertEquals(2, dao.getRoomChatByRoomId("R-10").getChatCount());
    }

    @Test
    public void roomCallIsStoredPerOrder() {
        RoomCall call = new RoomCall();
        call.setHsId("HS-1");
        call.setRoomId("CALL-1");
        db.roomCallDao().insert(call);
        call.setRoomId("CALL-2");
        db.roomCallDao().update(call);
        assertEquals("CALL-2", db.roomCallDao().getRoomCallByHsId("HS-1").getRoomId());
        // delete finds the row from the object's key, so the lookup afterwards returns null.
        db.roomCallDao().delete(call);
        assertNull(db.roomCallDao().getRoomCallByHsId("HS-1"));
    }

    private static SuratJalan suratJalan(String hsId, String jamSampling, String suhu1) {
        // Builds a complete note with fixed dates, times and second temperature; only the order,
        // sampling time and first temperature vary between calls.
        SuratJalan note = new SuratJalan();
        note.setHsId(hsId);
        note.setJamSampling(jamSampling);
        note.setTanggal1("01-01-2024");
        note.setWaktu1("08:10");
        note.setSuhu1(suhu1);
        note.setTanggal2("01-01-2024");
        note.setWaktu2("11:00");
        note.setSuhu2("4.5");
        note.setComplete(true);
        return note;
    }

    private static TestCondition condition(String orderId, String questionId, String question, String answerId, String answer, String note) {
        TestCondition condition = new TestCondition();
        condition.setOrderId(orderId);
        condition.setQuestionId(questionId);
        condition.setQuestion(question);
        condition.setAnswerId(answerId);
        condition.setAnswer(answer);
        condition.setNote(note);
        return condition;
    }

    /**
     * Finds a question's row without relying on list order. A missing question fails with an
     * AssertionError instead of returning null.
     */
    private static TestCondition byQuestion(List<TestCondition> conditions, String questionId) {
        for (TestCondition condition : conditions) {
            if (questionId.equals(condition.getQuestionId())) return condition;
        }
        throw new AssertionError("no row for " + questionId);
    }
}
