// Stand-in for play-services-base's sign-in result step, run on the client's handler (a play-services-base internal).
package client.tasks;

import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.signin.internal.zak;

public class SignInResultTask extends LockedTask {
    public final zak response;

    public SignInResultTask(n_2 client, n_2 owner, zak response) {
        super(client);
        this.response = response;
    }

    @Override
    public void doWork() {
    }
}
