/*
 * Prints an existing file by streaming its bytes unchanged to the print framework. onLayout
 * describes a single document whose page count is unknown. onWrite then copies the file into the
 * destination descriptor and stops early if the cancellation signal fires. Each write reports one
 * outcome through the callback: cancelled, finished for all pages, or failed with the exception
 * message.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FilePrintAdapter extends PrintDocumentAdapter {
    public final File file;

    public FilePrintAdapter(Context context, @NonNull File myFile) {
        file = myFile;
    }


    @Override
    public void onLayout(PrintAttributes oldAttributes, @NonNull PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            if (callback != null) {
                callback.onLayoutCancelled();
            }
        } else {
            PrintDocumentInfo.Builder info = new PrintDocumentInfo.Builder("file name");
            info.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();
            if (callback != null) {
                // The second argument says whether the layout changed; when the new attributes
                // differ from the old ones, such as a new page size, the content counts as changed
                // and the framework asks for a fresh write.
                callback.onLayoutFinished(info.build(), !newAttributes.equals(oldAttributes));
            }
        }

    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {
            input = new FileInputStream(file);
            output = new FileOutputStream(destination != null ? destination.getFileDescriptor() : null);

            // Copies in 16384-byte chunks until read returns -1 at end of file; for example, a
            // 40000-byte file takes three passes of 16384, 16384 and 7232 bytes.
            byte[] buf = new byte[16384];
            int bytesRead;

            while ((bytesRead = input.read(buf)) >= 0) {
                boolean b = cancellationSignal.isCanceled();
                if (b) {
                    break;
                }
                output.write(buf, 0, bytesRead);
            }
            // The signal is checked again after the loop, so a cancel that broke out of the copy
            // is reported as cancelled rather than finished.
            if (cancellationSignal.isCanceled()){
                if (callback != null) {
                    callback.onWriteCancelled();
                }
            } else if (callback != null) {
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception ee){
            if (callback != null) {
                callback.onWriteFailed(ee.getMessage());
            }
            ee.printStackTrace();
        }finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
