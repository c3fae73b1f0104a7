/*
 * Base for work that must run under the client's lock b. run takes the lock, skips doWork if the
 * thread was interrupted, and sends any RuntimeException from doWork through owner.e as message
 * code 2. The lock is released in every case.
 */
package client.tasks;

import android.os.Message;

import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.q_2;

public abstract class LockedTask implements Runnable {

    public final n_2 client;

    public LockedTask(n_2 client) {
        this.client = client;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        client.b.lock();

        try {
            // Thread.interrupted also clears the flag, so the interruption is consumed here.
            if (Thread.interrupted()) {
                return;
            }

            doWork();
        } catch (RuntimeException e) {
            // Hand the failure to the owner's handler.
            q_2 owner = client.a;
            Message message = owner.e.obtainMessage(2, e);
            owner.e.sendMessage(message);
        } finally {
            client.b.unlock();
        }

    }
}
