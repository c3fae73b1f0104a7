// Stand-in for the Cast framework's CastSession (not served).
package castsupport;

import android.content.Context;

import ads.core.CastDeviceHelper;
import ads.core.CastSessionFactory;

import com.google.android.gms.cast.framework.CastOptions;

public class ReceiverSession extends com.google.android.gms.cast.framework.b_2 {
    public final CastOptions options;
    public final Object castApi;
    public final CastSessionFactory factory;
    public final CastDeviceHelper deviceHelper;

    public ReceiverSession(Context context, String category, String sessionId, CastOptions options, Object castApi, CastSessionFactory factory, CastDeviceHelper deviceHelper) {
        super(context, category, sessionId);
        this.options = options;
        this.castApi = castApi;
        this.factory = factory;
        this.deviceHelper = deviceHelper;
    }
}
