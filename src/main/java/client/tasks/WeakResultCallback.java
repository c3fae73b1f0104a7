/*
 * Sign-in callback that reaches its n_2 only through a WeakReference, so it does not keep that
 * object reachable. On completion it wraps the response in a SignInResultTask and sends it through
 * the owner's e as message code 1.
 */
package client.tasks;

import android.os.Message;

import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

import signin.SignInCallbackBase;

public final class WeakResultCallback extends SignInCallbackBase {

    public final WeakReference<n_2> clientRef;

    public WeakResultCallback(n_2 client) {
        this.clientRef = new WeakReference<>(client);
    }

    @Override
    public final void onSignInComplete(zak response) {
        n_2 client = this.clientRef.get();
        // If the object has already been collected, the sign-in response is dropped without any
        // message.
        if (client != null) {
            q_2 owner = client.a;
            SignInResultTask task = new SignInResultTask(client, client, response);
            Message message = owner.e.obtainMessage(1, task);
            owner.e.sendMessage(message);
        }
    }
}
