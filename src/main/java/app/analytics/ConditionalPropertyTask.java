/*
 * Builds and sends a conditional user property on the worker thread. The task first checks the
 * thread and initialization state, then validates the property. If collection is disabled, it only
 * logs. Otherwise it converts the property's name, value and origin into a user-property record.
 * It also builds the triggered, timed-out and expired events, wraps everything in one
 * conditional-property record and hands that record to the service client.
 */
package app.analytics;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzfu;
import com.google.android.gms.measurement.internal.zzo;

import java.util.Objects;

public final class ConditionalPropertyTask implements Runnable {
    public final AnalyticsService owner;
    public final AppMeasurement.ConditionalUserProperty property;

    @Override
    public final void run() {
        AnalyticsService analyticsService = this.owner;
        AppMeasurement.ConditionalUserProperty conditionalUserProperty = this.property;
        // Both state checks run before any field is read, so a task run off the worker thread or
        // before setup fails before anything is sent.
        analyticsService.checkOnWorkerThread();
        analyticsService.checkInitialized();
        Objects.requireNonNull(conditionalUserProperty, "null reference");
        // Name and origin must be non-empty and the value non-null; each of these checks throws on
        // a failure rather than returning.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(conditionalUserProperty.mName);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(conditionalUserProperty.mOrigin);
        Objects.requireNonNull(conditionalUserProperty.mValue, "null reference");
        // When collection is disabled, the property is discarded after a verbose log line, and no
        // event is built or sent.
        if (!((AnalyticsRuntime)analyticsService.runtime).isEnabled()) {
            analyticsService.getLog().verbose.log("Conditional property not sent since collection is disabled");
            return;
        } else {
            // The user-property record takes the triggered timestamp as its time, not the creation
            // timestamp.
            zzfu user = new zzfu(conditionalUserProperty.mName, conditionalUserProperty.mTriggeredTimestamp, conditionalUserProperty.mValue, conditionalUserProperty.mOrigin);
            zzag triggeredEvent;
            zzag timedOutEvent;
            zzag expiredEvent;
            try {
                // Each event is created with a timestamp of 0 under the property's app id and
                // origin.
                triggeredEvent = analyticsService.getUtils().createEvent(conditionalUserProperty.mAppId, conditionalUserProperty.mTriggeredEventName, conditionalUserProperty.mTriggeredEventParams, conditionalUserProperty.mOrigin, 0L);
                timedOutEvent = analyticsService.getUtils().createEvent(conditionalUserProperty.mAppId, conditionalUserProperty.mTimedOutEventName, conditionalUserProperty.mTimedOutEventParams, conditionalUserProperty.mOrigin, 0L);
                expiredEvent = analyticsService.getUtils().createEvent(conditionalUserProperty.mAppId, conditionalUserProperty.mExpiredEventName, conditionalUserProperty.mExpiredEventParams, conditionalUserProperty.mOrigin, 0L);
            } catch (IllegalArgumentException unused) {
                // If any of the three events is rejected with IllegalArgumentException, the whole
                // property is dropped without a log line.
                return;
            }
            // Each timeout is placed next to its own event: the trigger timeout before the
            // triggered event and the time-to-live before the expired event, so changing the
            // argument order would mismatch them.
            zzo conditionalProperty = new zzo(conditionalUserProperty.mAppId, conditionalUserProperty.mOrigin, user, conditionalUserProperty.mCreationTimestamp, false, conditionalUserProperty.mTriggerEventName, timedOutEvent, conditionalUserProperty.mTriggerTimeout, triggeredEvent, conditionalUserProperty.mTimeToLive, expiredEvent);
            analyticsService.getServiceClient().sendConditionalProperty(conditionalProperty);
            return;
        }
    }

    public ConditionalPropertyTask(AnalyticsService analyticsService, AppMeasurement.ConditionalUserProperty conditionalUserProperty) {
        this.owner = analyticsService;
        this.property = conditionalUserProperty;
    }
}
