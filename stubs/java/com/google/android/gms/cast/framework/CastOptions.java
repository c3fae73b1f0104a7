// Stand-in for the Cast framework's CastOptions (not served).
package com.google.android.gms.cast.framework;

import java.util.List;

public class CastOptions {
    public final String b;
    public final List<String> namespaces;
    public final boolean f;

    public CastOptions(String applicationId, List<String> namespaces, boolean stopReceiverOnEnd) {
        this.b = applicationId;
        this.namespaces = namespaces;
        this.f = stopReceiverOnEnd;
    }

    public List<String> E() {
        return namespaces;
    }
}
