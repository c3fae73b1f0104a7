// Stand-in for the Mobile Ads SDK's crash reporter (not served): it only logs what it is given.
package ads.core;

import android.content.Context;
import android.util.Log;

public class ExceptionReporter {
    public final Context context;
    public final String version;

    public ExceptionReporter(Context context, String version, Object unused1, Object unused2) {
        this.context = context;
        this.version = version;
    }

    public void report(Throwable throwable, String where) {
        Log.e("Ads", where, throwable);
    }
}
