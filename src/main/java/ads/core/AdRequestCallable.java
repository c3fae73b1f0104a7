/*
 * Defers one read: when a pool thread calls call(), the processor's readFrom is applied to the
 * request's c field and that value is returned.
 */
package ads.core;

import java.util.concurrent.Callable;

public class AdRequestCallable implements Callable<Object> {
    public final com.google.android.gms.internal.g5_2 request;
    public final Signal processor;

    public AdRequestCallable(com.google.android.gms.internal.g5_2 request, Signal processor) {
        this.request = request;
        this.processor = processor;
    }

    @Override
    public Object call() {
        return this.processor.readFrom(this.request.c);
    }
}
