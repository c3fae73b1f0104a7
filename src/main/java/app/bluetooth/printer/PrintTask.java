/*
 * Prints a patient label on a Bluetooth printer from a background thread. The run method opens a
 * channel to the device's address, stores it in the shared holder, and prepares a looper so toasts
 * can be shown from this thread. It then writes a label with the ID, the birth date with gender,
 * and the patient name, waits, and closes the channel. Any failure shows an error toast and closes
 * the channel.
 */
package app.bluetooth.printer;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.widget.Toast;

import channel.BluetoothPrinterChannel;
import channel.PrinterChannel;

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;

public class PrintTask implements Runnable {
    public final PrinterHolder printer;
    public final BluetoothDevice device;
    public final DetailOrderActivity activity;
    public final String hsId;
    public final String birthDate;
    public final String gender;
    public final String patientName;

    public PrintTask(PrinterHolder printerHolder, BluetoothDevice device, DetailOrderActivity activity, String hsId, String birthDate, String gender, String patientName) {
        this.printer = printerHolder;
        this.device = device;
        this.activity = activity;
        this.hsId = hsId;
        this.birthDate = birthDate;
        this.gender = gender;
        this.patientName = patientName;
    }

    public void run() {
        try {
            // The channel goes into the holder before opening, so the catch block can still close
            // it if opening fails.
            printer.connection = new BluetoothPrinterChannel(device.getAddress());
            // Looper.prepare throws when the thread already has a looper, so each task needs a
            // fresh thread.
            Looper.prepare();
            ((PrinterChannel) printer.connection).open();
            Toast.makeText(activity.getApplicationContext(), "Printing...", Toast.LENGTH_LONG).show();
            String msg = "! 0 200 200 210 1\r\n"
                    + "T 7 1 10 20 " + hsId + "\r\n"
                    + "T 7 0 10 70 " + birthDate + " (" + gender + ") " + "\r\n"
                    + "T 7 0 10 100 " + patientName + "\r\n"
                    + "PRINT\r\n";
            ((PrinterChannel) printer.connection).write(msg.getBytes());
            Thread.sleep(500L);
            ((PrinterChannel) printer.connection).close();
            // This is reached only on success, and it stops the looper prepared above.
            Looper.myLooper().quit();
        } catch (Exception e) {
            // Any failure, from connecting through writing or sleeping, shows this same message,
            // and a channel left open is closed.
            Toast.makeText(activity.getApplicationContext(), "Gagal Menghubungkan Perangkat", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            try {
                ((PrinterChannel) printer.connection).close();
            } catch (Exception ignored) {
            }
        }
    }
}
