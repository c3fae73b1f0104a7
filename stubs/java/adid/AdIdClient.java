// Stand-in for the advertising-ID client of play-services-ads-identifier: no Play services binder here, start only marks it started (not served).
package adid;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdIdClient {
    public final Context context;
    public final long timeoutMillis;
    public boolean started;

    public AdIdClient(Context context, long timeoutMillis, boolean unused1, boolean unused2) {
        this.context = context;
        this.timeoutMillis = timeoutMillis;
    }

    public void start(boolean wait) throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        if (context == null) {
            throw new IOException("no context");
        }
        started = true;
    }
}
