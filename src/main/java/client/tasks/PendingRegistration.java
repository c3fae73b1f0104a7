package client.tasks;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.g_2;
import com.google.android.gms.common.api.internal.i_2;

/**
 * Groups a registration, its matching unregistration and a completion callback. The fields are
 * never reassigned.
 */
public final class PendingRegistration {

    public final g_2<a_2.b_2, ?> registration;
    public final i_2<a_2.b_2, ?> unregistration;
    public final Runnable onComplete;

    public PendingRegistration(g_2<a_2.b_2, ?> registration, i_2<a_2.b_2, ?> unregistration, Runnable onComplete) {
        this.registration = registration;
        this.unregistration = unregistration;
        this.onComplete = onComplete;
    }
}
