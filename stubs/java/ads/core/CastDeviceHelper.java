// Stand-in for the Cast framework's device helper (not served).
package ads.core;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.internal.ra_2;

public class CastDeviceHelper {
    public final Context context;
    public final CastOptions options;
    public final ra_2 factory;

    public CastDeviceHelper(Context context, CastOptions options, ra_2 factory) {
        this.context = context;
        this.options = options;
        this.factory = factory;
    }
}
