/*
 * Runnable that applies a user property change for a task owner, with the type code choosing the
 * path. Type 0 updates the app record and, when requested, deletes the stored user attribute
 * inside a database transaction. Any other type hands the property and app metadata to
 * setUserProperty. Both paths first make sure the owner's measurement is initialized.
 */
package app.analytics;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzfu;
import com.google.android.gms.measurement.internal.zzk;

public final class UserPropertyTask implements Runnable {
    public final int type;
    public final TaskOwner owner;
    public final zzfu userProperty;
    public final zzk appMetadata;

    public UserPropertyTask(TaskOwner taskOwner, zzfu userPropertyValue, zzk appMetadataValue, int typeValue) {
        this.type = typeValue;
        // Both branches assign the same three fields, so typeValue only affects which path run
        // takes.
        if (typeValue != 1) {
            this.owner = taskOwner;
            this.userProperty = userPropertyValue;
            this.appMetadata = appMetadataValue;
            return;
        }
        this.owner = taskOwner;
        this.userProperty = userPropertyValue;
        this.appMetadata = appMetadataValue;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.measurement.ensureInitialized();
                Measurement measurement = this.owner.measurement;
                zzfu userProperty = this.userProperty;
                zzk appMetadata = this.appMetadata;
                measurement.checkOnWorkerThread();
                measurement.checkStarted();
                // Work proceeds only when b or r of the metadata is non-empty; with both empty,
                // nothing is updated or removed.
                if (!TextUtils.isEmpty(appMetadata.b) || !TextUtils.isEmpty(appMetadata.r)) {
                    // When h is false, only the app record is updated and no attribute is deleted.
                    if (appMetadata.h) {
                        measurement.app.logger().debug.log("Removing user property", measurement.app.getFormatter().formatUserProperty(userProperty.b));
                        // endTransaction runs in finally, so the transaction is closed even if
                        // updateApp or the delete throws before setTransactionSuccessful.
                        measurement.getDatabase().beginTransaction();
                        try {
                            measurement.updateApp(appMetadata);
                            measurement.getDatabase().deleteUserAttribute(appMetadata.a, userProperty.b);
                            measurement.getDatabase().setTransactionSuccessful();
                            measurement.app.logger().debug.log("User property removed", measurement.app.getFormatter().formatUserProperty(userProperty.b));
                        } finally {
                            measurement.getDatabase().endTransaction();
                        }
                    } else {
                        measurement.updateApp(appMetadata);
                    }
                    return;
                }
                return;
            default:
                this.owner.measurement.ensureInitialized();
                this.owner.measurement.setUserProperty(this.userProperty, this.appMetadata);
                return;
        }
    }
}
