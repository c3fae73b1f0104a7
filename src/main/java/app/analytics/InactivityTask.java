/*
 * Timer callback that, when it fires, starts the shared service client and then disconnects it if
 * it is connected, logging the inactivity first.
 */
package app.analytics;

public final class InactivityTask extends TimerBase {
    public final ServiceClient service;

    @Override
    public final void execute() {
        ServiceClient client = this.service;
        client.start();
        if (client.isConnected()) {
            client.logger().verbose.log("Inactivity, disconnecting from the service");
            client.disconnect();
        }
    }

    public InactivityTask(ServiceClient client, HandlerBase handlerBase) {
        super(handlerBase);
        this.service = client;
    }
}
