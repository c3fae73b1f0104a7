/*
 * Abstract stub for the callbacks interface that passes its fixed interface name string to
 * BinderStub.
 */
package protobuf;

public abstract class ClearcutLoggerCallbacksStub extends BinderStub
        implements ClearcutLoggerCallbacks {
    public ClearcutLoggerCallbacksStub() {
        super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
    }
}
