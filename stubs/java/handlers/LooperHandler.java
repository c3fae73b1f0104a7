// Stand-in for play-services-basement's handler on a given looper (a play-services-basement internal).
package handlers;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
