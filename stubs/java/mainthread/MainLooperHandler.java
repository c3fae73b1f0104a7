// Stand-in for play-services-basement's main-looper handler (a play-services-basement internal).
package mainthread;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper looper) {
        super(looper);
    }
}
