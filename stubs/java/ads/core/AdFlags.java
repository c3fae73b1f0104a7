// Stand-in for the Mobile Ads SDK's flag registry (not served): only the flag the tree reads, off by
// default so CSI pings go to the network.
package ads.core;

import java.util.concurrent.atomic.AtomicReference;

public final class AdFlags {
    public static final AtomicReference<Boolean> CSI_FILE_LOGGING = new AtomicReference<>(Boolean.FALSE);

    private AdFlags() {
    }
}
