// Stand-in for the measurement event parameters (EventParams) (play-services-measurement, not served).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzad {
    public final Bundle a;

    public zzad(Bundle params) {
        this.a = params;
    }

    public int size() {
        return a.size();
    }
}
