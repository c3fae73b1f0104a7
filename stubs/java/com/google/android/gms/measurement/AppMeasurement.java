// Stand-in for the measurement AppMeasurement API: the conditional user property holder (play-services-measurement, not served).
package com.google.android.gms.measurement;

import android.os.Bundle;

/**
 * Only the property holder is kept here; the library's class also has methods such as getInstance.
 */
public class AppMeasurement {
    public static class ConditionalUserProperty {
        public String mAppId;
        public String mOrigin;
        public String mName;
        public Object mValue;
        public long mCreationTimestamp;
        public String mTriggerEventName;
        public long mTriggerTimeout;
        public String mTimedOutEventName;
        public Bundle mTimedOutEventParams;
        public String mTriggeredEventName;
        public Bundle mTriggeredEventParams;
        public long mTriggeredTimestamp;
        public long mTimeToLive;
        public String mExpiredEventName;
        public Bundle mExpiredEventParams;
    }
}
