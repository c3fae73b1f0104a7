/*
 * Runnable that loads a named saved file on whatever thread runs it and reports the outcome to a
 * callback. On success, the stream opened on the File returned by storage.b is passed through
 * storage.a, and the result goes to callback.b. A missing file is logged with storage.c's form of
 * the name and reported as callback.c(0,1).
 */
package ads.core;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class SavedResourceLoader implements Runnable {
    public final com.google.android.gms.internal.k2_2 storage;
    public final String fileName;
    public final com.google.android.gms.internal.f2_2 loadCallback;

    public SavedResourceLoader(com.google.android.gms.internal.k2_2 storage, String str, com.google.android.gms.internal.f2_2 callback) {
        this.storage = storage;
        this.fileName = str;
        this.loadCallback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        com.google.android.gms.internal.k2_2 storage = this.storage;
        String str = this.fileName;
        com.google.android.gms.internal.f2_2 callback = this.loadCallback;
        SimpleLog.info("Starting to load a saved resource file from Disk.");
        try {
            // Only FileNotFoundException is caught, so any other exception thrown by storage.a or
            // callback.b propagates out of run.
            FileInputStream fileInputStream = new FileInputStream(storage.b(str));
            callback.b(storage.a(fileInputStream));
        } catch (FileNotFoundException e) {
            // Failure is then reported through c(0,1) instead of b.
            SimpleLog.warn("Saved resource not found: " + storage.c(str));
            callback.c(0,1);
        }
    }
}
