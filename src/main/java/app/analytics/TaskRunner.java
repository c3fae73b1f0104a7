/*
 * Runnable that runs one of three unrelated jobs, chosen by a type code fixed by the constructor
 * used, with owner and arg cast back to that constructor's types in run. Type 0 deletes the stored
 * analytics rows for an app, then builds fresh install information from the package manager and
 * logs it. Type 1 passes a component disconnection to the service client. Type 2 runs a
 * continuation on a finished task and settles the source's result.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.measurement.internal.zzk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Objects;

public final class TaskRunner implements Runnable {
    /**
     * Set only by the constructors to 0, 1 or 2; run treats every value other than 0 and 1 as the
     * continuation case.
     */
    public final int type;
    public final Object owner;
    public final Object arg;

    public TaskRunner(TaskOwner taskOwner, zzk info) {
        this.type = 0;
        this.owner = taskOwner;
        this.arg = info;
    }

    public TaskRunner(ServiceConnectionOwner serviceOwner, ComponentName name) {
        this.type = 1;
        this.owner = serviceOwner;
        this.arg = name;
    }

    public TaskRunner(tasks.TaskSource source, Task task) {
        this.type = 2;
        this.owner = source;
        this.arg = task;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Measurement measurement = ((TaskOwner) this.owner).measurement;
                zzk info = (zzk) this.arg;
                measurement.ensureInitialized();
                // Copies pendingIds into a new list when present; pendingIdsCopy is left untouched
                // when pendingIds is null.
                if (measurement.pendingIds != null) {
                    measurement.pendingIdsCopy = new ArrayList();
                    measurement.pendingIdsCopy.addAll(measurement.pendingIds);
                }
                DatabaseHelper database = measurement.getDatabase();
                String appId = info.a;
                // A null or empty app id fails here, before any database work starts.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                database.start();
                database.checkReady();
                try {
                    SQLiteDatabase db = database.getWritableDatabase();
                    String[] args = {appId};
                    // Adds up the rows deleted from nine tables keyed by app_id. For example, 1
                    // app row plus 40 raw events gives 41, which is logged; a total of 0 logs
                    // nothing.
                    int deleted = db.delete("apps", "app_id=?", args) + 0 + db.delete("events", "app_id=?", args) + db.delete("user_attributes", "app_id=?", args) + db.delete("conditional_properties", "app_id=?", args) + db.delete("raw_events", "app_id=?", args) + db.delete("raw_events_metadata", "app_id=?", args) + db.delete("queue", "app_id=?", args) + db.delete("audience_filter_values", "app_id=?", args) + db.delete("main_event_params", "app_id=?", args);
                    if (deleted > 0) {
                        database.logger().verbose.log("Reset analytics data. app, records", appId, Integer.valueOf(deleted));
                    }
                } catch (SQLiteException e) {
                    database.logger().error.log("Error resetting analytics data. appId, error", LogFormatter.wrapAppId(appId), e);
                }
                // Stays null when the package manager is missing or the package lookup throws, and
                // is then still passed to logAppInstall.
                zzk installInfo = null;
                Context context = measurement.app.context;
                String packageName = info.a;
                String appKey = info.b;
                boolean forceUpdate = info.h;
                boolean includeOption = info.o;
                boolean extraOption = info.p;
                long configuredTime = info.m;
                String extraId = info.r;
                String label = "Unknown";
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    measurement.app.logger().error.log("PackageManager is null, can not log app install information");
                } else {
                    String installer;
                    String versionName;
                    int versionCode;
                    try {
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException unused) {
                        measurement.app.logger().error.log("Error retrieving installer package name. appId", LogFormatter.wrapAppId(packageName));
                        installer = "Unknown";
                    }
                    // A null installer is recorded as manual_install and one specific installer
                    // name becomes an empty string; any other name is kept as returned.
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    try {
                        PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            CharSequence appLabel = Wrappers.packageManager(context).getApplicationLabel(packageName);
                            if (!TextUtils.isEmpty(appLabel)) {
                                label = appLabel.toString();
                            }
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        } else {
                            versionName = "Unknown";
                            // Integer.MIN_VALUE marks a missing PackageInfo and becomes the
                            // version field of the rebuilt zzk.
                            versionCode = Integer.MIN_VALUE;
                        }
                        Objects.requireNonNull(measurement.app);
                        AppConfig appConfig = measurement.app.config;
                        Objects.requireNonNull(appConfig);
                        long time = 0;
                        // The configured time from the incoming zzk is carried over only when
                        // installTimeFlag is enabled for this package; otherwise 0 is used.
                        if (appConfig.isEnabled(packageName, Flags.installTimeFlag)) {
                            time = configuredTime;
                        }
                        long version = versionCode;
                        measurement.app.config.getVersion();
                        long packageHash = measurement.app.getUtils().getPackageHash(context, packageName);
                        // The rebuilt zzk keeps the incoming package name, key, option flags and
                        // extra id, combined with the freshly read version, installer and package
                        // hash.
                        installInfo = new zzk(packageName, appKey, versionName, version, installer, 14711L, packageHash, null, forceUpdate, false, "", 0L, time, 0, includeOption, extraOption, false, extraId);
                    } catch (PackageManager.NameNotFoundException unused2) {
                        measurement.app.logger().error.log("Error retrieving newly installed package info. appId, appName", LogFormatter.wrapAppId(packageName), label);
                    }
                }
                // Install info is logged unless the config marks the app restricted, and a true h
                // flag overrides the restriction; restricted with h false logs nothing.
                if (!measurement.app.config.isRestricted(info.a) || info.h) {
                    measurement.logAppInstall(installInfo);
                    return;
                }
                return;
            case 1:
                // Hands the connection owner's client and the component name to the static
                // disconnect handler.
                ServiceClient.onServiceDisconnected(((ServiceConnectionOwner) this.owner).client, (ComponentName) this.arg);
                return;
            default:
                // A cancelled antecedent task cancels the result without calling the continuation.
                if (((Task) this.arg).isCanceled()) {
                    ((tasks.TaskSource) this.owner).result.setCanceled();
                    return;
                }
                Object then;
                // Any exception from the continuation fails the result and returns early; only a
                // normal return reaches setResult, with its value, which may be null.
                try {
                    then = ((Continuation) ((tasks.TaskSource) this.owner).continuation).then((Task) this.arg);
                } catch (RuntimeExecutionException e2) {
                    // Unwraps RuntimeExecutionException so the result carries the underlying
                    // Exception; a cause that is not an Exception, such as an Error or null,
                    // leaves the wrapper itself as the failure.
                    if (e2.getCause() instanceof Exception) {
                        ((tasks.TaskSource) this.owner).result.setException((Exception) e2.getCause());
                        return;
                    }
                    ((tasks.TaskSource) this.owner).result.setException(e2);
                    return;
                } catch (Exception e3) {
                    ((tasks.TaskSource) this.owner).result.setException(e3);
                    return;
                }
                ((tasks.TaskSource) this.owner).result.setResult(then);
        }
    }
}
