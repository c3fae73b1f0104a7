// Stand-in for the Mobile Ads SDK's native image asset binder interface (not served).
package com.google.android.gms.internal;

import android.os.IInterface;

public interface n5_2 extends IInterface {}
