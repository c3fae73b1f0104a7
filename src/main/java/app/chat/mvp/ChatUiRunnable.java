/*
 * Carries one message's fields to the UI thread. When run, it builds the message with the
 * presenter's MessageFactory and adds it to the view: kind 0 through addFailedMessages, any other
 * kind through addMessages.
 */
package app.chat.mvp;

public final class ChatUiRunnable implements Runnable {
    /**
     * imageUrl comes before type here, the reverse of the order in the presenter's display
     * methods.
     */
    public ChatUiRunnable(ChatPresenterImpl presenter, String data, String toStringValue, String imageUrl, String type, String from, String status, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.data = data;
        this.toStringValue = toStringValue;
        this.imageUrl = imageUrl;
        this.messageType = type;
        this.sender = from;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ChatPresenterImpl chatPresenter = this.presenter;
                try {
                    ChatView view = chatPresenter.view;
                    if (view != null) {
                        // Here status stays the status and the id is fixed to "-1".
                        view.addFailedMessages(chatPresenter.messageFactory.createMessages(data, toStringValue, imageUrl, messageType, sender, status, "-1")
                        );
                    }
                } catch (Exception e) {
                    // Any exception from building or adding the message is caught here and not
                    // thrown out of run.
                    new StringBuilder("errornya ").append(e.getLocalizedMessage());
                }

                return;
            }

            default: {
                ChatPresenterImpl chatPresenter = this.presenter;
                try {
                    ChatView view = chatPresenter.view;
                    if (view != null) {
                        // Here the status field becomes the message id and the status is fixed to
                        // "SUCCESS"; when the call comes from ChatMessageListener, that id is the
                        // socket msgId.
                        view.addMessages(
                                chatPresenter.messageFactory.createMessages(data, toStringValue, imageUrl, messageType, sender, "SUCCESS", status));
                    }
                } catch (Exception e) {
                    new StringBuilder("errornya ").append(e.getLocalizedMessage());
                }

            }
        }
    }

    public final ChatPresenterImpl presenter;
    public final String data;
    public final String toStringValue;
    public final String imageUrl;
    public final String messageType;
    public final String sender;
    public final String status;

    /** 0: addFailedMessages, diğer değerler: addMessages */
    public final int kind;
}
