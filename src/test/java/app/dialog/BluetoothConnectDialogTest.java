/*
 * Runs the print flow of DetailOrderActivity end to end under Robolectric. tapPrint opens HS1001's
 * detail and presses print, answerPermissionRequest feeds a result back through
 * onRequestPermissionsResult, and openPrintDialog chains them with a grant and returns the dialog
 * shown. Printers arrive as ACTION_FOUND broadcasts carrying shadow devices, and rows are reached
 * by laying out the dialog's RecyclerView by hand. setUp grants only the location permissions; the
 * two Bluetooth ones are granted only by the answer helper, so the refusal test starts without
 * them.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

/**
 * Label printing from the order detail (HS1001, patient Andi Wijaya, born 12-05-1985, M): the print
 * button asks for the Bluetooth permissions and then opens BluetoothConnectDialog, discovery lists the named printers found, and a tap sends
 * the order's CPCL label over the printer's serial-port socket (Robolectric's Bluetooth shadows
 * stand for the radio).
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothConnectDialogTest extends StartFlow.LoggedIn {

    /**
     * Must match the UUID the printer channel connects with, or the socket created ahead of time
     * would not be the one written to.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Set by tapPrint; the permission and dialog helpers read it, so tapPrint must run first.
     */
    private DetailOrderActivity activity;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Opens HS1001's detail screen, waits for its order to load and taps the print button. */
    private void tapPrint() throws InterruptedException {
        Intent intent = new Intent(app, DetailOrderActivity.class).putExtra("HS_ID", "HS1001");
        activity = Robolectric.buildActivity(DetailOrderActivity.class, intent).setup().get();
        // The label also carries the patient's birth date and sex, which arrive after the order.
        StartFlow.await(() -> activity.order != null && activity.birthDate != null);
        // StartFlow.await's result is ignored here, so these asserts turn a timed-out load into a
        // clear failure.
        assertNotNull("order detail loaded", activity.order);
        assertNotNull("patient loaded", activity.birthDate);
        activity.findViewById(R.id.btnPrint).performClick();
        // Idling runs the click's posted work, so the permission request is recorded before it is
        // read.
        StartFlow.idle();
    }

    /** The print button's Bluetooth permission request, answered with results. */
    private void answerPermissionRequest(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request must carry the activity's Bluetooth code and ask for scan then connect, in
        // that order, since List equality depends on order.
        assertEquals(DetailOrderActivity.REQUEST_BLUETOOTH_PERMISSION, request.requestCode);
        assertEquals(List.of(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
                List.of(request.requestedPermissions));
        // Only a grant changes the shadow's permission state; a denial is just reported, so the
        // app still lacks the permissions afterwards.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // Both entries of the result array get the same value, one for each requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        StartFlow.idle();
    }

    /** Taps print, grants the Bluetooth permissions it asks for, and returns the printer dialog. */
    private BluetoothConnectDialog openPrintDialog() throws InterruptedException {
        tapPrint();
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        // getLatestDialog returns whatever dialog was shown last, so the cast fails if anything
        // other than the printer dialog opened.
        BluetoothConnectDialog dialog = (BluetoothConnectDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private BluetoothDevice printer(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        // A null name leaves the device unnamed, which is the case the list drops.
        if (name != null) shadowOf(device).setName(name);
        return device;
    }

    private void found(BluetoothDevice device) {
        // Sent through the application context to the dialog's receiver; idle delivers it on the
        // main looper.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        StartFlow.idle();
    }

    private static View row(RecyclerView list, int position) {
        // View holders exist only after layout. The list is measured at exactly 1080 wide and up
        // to 1920 tall, then laid out at the measured height. A position that doesn't fit in that
        // height has no holder, and .itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void printAsksForTheBluetoothPermissionsAndOpensNothingWhenRefused() throws Exception {
        tapPrint();
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        // With the permissions refused, neither the printer dialog nor discovery starts.
        assertFalse(ShadowDialog.getLatestDialog() instanceof BluetoothConnectDialog);
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }

    @Test
    public void discoveredNamedPrintersAreListed() throws Exception {
        BluetoothConnectDialog dialog = openPrintDialog();
        assertTrue("discovery started", BluetoothAdapter.getDefaultAdapter().isDiscovering());

        found(printer("00:11:22:33:44:55", "RPP300"));
        found(printer("00:11:22:33:44:66", null));   // unnamed devices are not listed

        RecyclerView list = dialog.findViewById(R.id.rv_device);
        assertEquals(1, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // The device row reuses the patient name and address view ids for the printer's name and
        // address.
        assertEquals("RPP300", ((TextView) first.findViewById(R.id.tvPatientName)).getText().toString());
        assertEquals("00:11:22:33:44:55", ((TextView) first.findViewById(R.id.tvPatientAddress)).getText().toString());
    }

    @Test
    public void aClosedPrinterDialogNoLongerTakesFoundPrinters() throws Exception {
        BluetoothConnectDialog dialog = openPrintDialog();
        found(printer("00:11:22:33:44:55", "RPP300"));
        // ivClose closes the dialog, after which it must stop taking found devices.
        dialog.findViewById(R.id.ivClose).performClick();
        StartFlow.idle();
        assertFalse(dialog.isShowing());

        found(printer("00:11:22:33:44:66", "RPP310"));
        RecyclerView list = dialog.findViewById(R.id.rv_device);
        // Still one row: the RPP310 broadcast sent after closing never reached the list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingAPrinterSendsTheOrderLabelAndClosesTheDialog() throws Exception {
        BluetoothConnectDialog dialog = openPrintDialog();
        BluetoothDevice printer = printer("00:11:22:33:44:55", "RPP300");
        found(printer);
        // Robolectric hands out one socket per test: the one the printer channel will open.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(SERIAL_PORT);
        // The readable end of the socket's output stream, so bytes the app writes can be read
        // here.
        InputStream printed = shadowOf(socket).getOutputStreamSink();

        // The tap closes the dialog and starts the print, whose bytes may arrive after idle
        // returns; hence the polling loop below.
        row(dialog.findViewById(R.id.rv_device), 0).performClick();
        StartFlow.idle();
        assertFalse(dialog.isShowing());

        // The exact label bytes expected: HS ID, birth date with sex in brackets (note the
        // trailing space), then patient name, every line ending in CR LF.
        String expected = "! 0 200 200 210 1\r\n"
                + "T 7 1 10 20 HS1001\r\n"
                + "T 7 0 10 70 12-05-1985 (M) \r\n"
                + "T 7 0 10 100 Andi Wijaya\r\n"
                + "PRINT\r\n";
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Polls for up to 10000 ms, reading only what available() reports so read never blocks,
        // and stops once as many bytes as expected have arrived.
        long end = System.currentTimeMillis() + 10000;
        while (received.size() < expected.getBytes().length && System.currentTimeMillis() < end) {
            int available = printed.available();
            if (available > 0) {
                byte[] chunk = new byte[available];
                // read may return fewer bytes than were available; writing its returned count
                // keeps only what was actually read.
                received.write(chunk, 0, printed.read(chunk));
            } else {
                Thread.sleep(20);
            }
        }
        assertEquals(expected, received.toString());
        // The toast can come after the bytes, so it is awaited too; the assert then reports a
        // mismatch if the wait timed out.
        StartFlow.await(() -> "Printing...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Printing...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printerThatCannotBeReachedShowsTheFailure() throws Exception {
        BluetoothConnectDialog dialog = openPrintDialog();
        BluetoothDevice printer = printer("00:11:22:33:44:55", "RPP300");
        found(printer);
        // A closed socket refuses to connect, as an out-of-range or switched-off printer does.
        printer.createRfcommSocketToServiceRecord(SERIAL_PORT).close();

        row(dialog.findViewById(R.id.rv_device), 0).performClick();
        // The failure toast appears asynchronously once connecting fails, so it is awaited before
        // the check.
        StartFlow.await(() -> "Gagal Menghubungkan Perangkat".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Gagal Menghubungkan Perangkat", ShadowToast.getTextOfLatestToast());
        // The dialog is closed on failure as well as on success.
        assertFalse(dialog.isShowing());
    }
}
