package callbacks;

/** Reports a document download that failed, from any thread. */
public interface PdfDownloadListener {
    void onPdfError();

    void showError(String message);
}
