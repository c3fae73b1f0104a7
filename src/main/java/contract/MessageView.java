package contract;

/**
 * A screen that is told the outcome of a background job (e.g. a document download): a message to
 * show, and the end of its loading state.
 */
public interface MessageView {
    void showMessage(String message);

    void hideLoading();
}
