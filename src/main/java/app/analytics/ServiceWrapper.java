/*
 * Thin service component that forwards its work to the loader held by its base class, casting it
 * to ClientLoader each time; the constructor only accepts a ClientLoader, so those casts hold.
 * start and stop drive the loader's scheduler, and the getters expose objects the loader owns.
 */
package app.analytics;

import java.util.Objects;

public class ServiceWrapper extends ServiceBase {
    /**
     * requireInitialized is checked on the loader's primary helper before it is returned;
     * getSecondaryHelper follows the same pattern.
     */
    public PrimaryHelper getPrimaryHelper() {
        ClientLoader clientLoader = (ClientLoader) this.loader;
        ClientLoader.requireInitialized(clientLoader.primaryHelper);
        return clientLoader.primaryHelper;
    }

    public SecondaryHelper getSecondaryHelper() {
        ClientLoader clientLoader = (ClientLoader) this.loader;
        ClientLoader.requireInitialized(clientLoader.secondaryHelper);
        return clientLoader.secondaryHelper;
    }

    public ServiceWrapper(ClientLoader clientLoader) {
        super(clientLoader);
    }

    @Override // measurement.ServiceBase
    public void start() {
        ((ClientLoader) this.loader).getScheduler().start();
    }

    @Override // measurement.ServiceBase
    public void prepare() {
        // Only confirms the loader is non-null; prepare does no other setup.
        Objects.requireNonNull((ClientLoader) this.loader);
    }

    @Override // measurement.ServiceBase
    public void stop() {
        ((ClientLoader) this.loader).getScheduler().stop();
    }

    public void verifyAndFail() {
        ((ClientLoader) this.loader).verifyState();
        throw null;
    }

    public Options getOptions() {
        return ((ClientLoader) this.loader).getOptions();
    }

    public Settings getSettings() {
        return ((ClientLoader) this.loader).getSettings();
    }

    public TestAdapter getRegistry() {
        return ((ClientLoader) this.loader).getRegistry();
    }

    public ServiceClient getServiceHelper() {
        return ((ClientLoader) this.loader).getServiceClient();
    }

    public TaskQueue getTaskQueue() {
        return ((ClientLoader) this.loader).getTaskQueue();
    }
}
