/*
 * Callable that makes sure the owner's measurement is initialized, checks and starts its component
 * service, then has that component's ClientLoader verify its state.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzag;

import java.util.concurrent.Callable;

public final class UploadCallable implements Callable<byte[]> {
    public final TaskOwner owner;

    public UploadCallable(TaskOwner taskOwner, zzag request, String name) {
        this.owner = taskOwner;
    }

    @Override
    public final byte[] call() {
        this.owner.measurement.ensureInitialized();
        Measurement measurement = this.owner.measurement;
        ServiceBase serviceBase = measurement.component;
        Measurement.checkComponent(serviceBase);
        serviceBase.start();
        ((ClientLoader) serviceBase.loader).verifyState();
        throw null;
    }
}
