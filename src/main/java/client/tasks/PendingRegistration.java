/*
 * Immutable holder that pairs a listener register method and an unregister method over
 * Api.AnyClient with a Runnable. The class only keeps the three references given to its
 * constructor and never calls any of them itself.
 */
package client.tasks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

public final class PendingRegistration {

    public final RegisterListenerMethod<Api.AnyClient, ?> registration;
    public final UnregisterListenerMethod<Api.AnyClient, ?> unregistration;
    public final Runnable onComplete;

    public PendingRegistration(RegisterListenerMethod<Api.AnyClient, ?> registration, UnregisterListenerMethod<Api.AnyClient, ?> unregistration, Runnable onComplete) {
        this.registration = registration;
        this.unregistration = unregistration;
        this.onComplete = onComplete;
    }
}
