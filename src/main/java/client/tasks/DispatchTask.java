/*
 * Packs one of several deferred jobs into a Runnable. Each constructor stores three objects and a
 * kind code, and run switches on kind to cast the objects back and do the job. Kinds 0 and 1
 * replay lifecycle stages onto a LifecycleCallback, and 2 fetches an install referrer and logs its
 * campaign. Kinds 3 and 4 hand an event to an EventProcessor, 5 fetches an app instance id into a
 * shared AtomicReference, and every other kind finishes an upload job. The casts in run hold only
 * when owner, first and second were filled by the constructor that set that kind.
 */
package client.tasks;

import android.app.job.JobParameters;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzk;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.AnalyticsService;
import app.analytics.AppConfig;
import app.analytics.AppRecord;
import app.analytics.ClientLoader;
import app.analytics.EventProcessor;
import app.analytics.EventService;
import app.analytics.FeatureFlags;
import app.analytics.JobCallback;
import app.analytics.Logger;
import app.analytics.ReferrerRequest;
import app.analytics.Task;
import app.analytics.UploadJobRunner;
import com.google.android.gms.common.stats.ConnectionTracker;
import remote.ReferrerService;

/**
 * Runs one of several deferred tasks; {@code kind} selects which one and how
 * {@code owner}, {@code first} and {@code second} are interpreted.
 */
public final class DispatchTask implements Runnable {

    public final Object owner;
    public final Object first;
    public final Object second;
    /**
     * Fixed by the constructor used, from 0 to 6; run has cases for 0 to 5 and sends every other
     * value, including 6, to the upload-job branch.
     */
    public final int kind;

    public DispatchTask(CallbackFragment fragment, LifecycleCallback callback, String key) {
        kind = 0;
        this.owner = fragment;
        this.first = callback;
        this.second = key;
    }

    public DispatchTask(SupportCallbackFragment fragment, LifecycleCallback callback, String key) {
        kind = 1;
        this.owner = fragment;
        this.first = callback;
        this.second = key;
    }

    public DispatchTask(ReferrerRequest request, ReferrerService service, ServiceConnection connection) {
        kind = 2;
        this.owner = request;
        this.first = service;
        this.second = connection;
    }

    public DispatchTask(EventService eventService, zzag event, zzk target) {
        this.kind = 3;
        this.owner = eventService;
        this.first = event;
        this.second = target;
    }

    public DispatchTask(EventService eventService, zzag event, String packageId) {
        this.kind = 4;
        this.owner = eventService;
        this.first = event;
        this.second = packageId;
    }

    public DispatchTask(Task task, AtomicReference reference, zzk target) {
        this.kind = 5;
        this.owner = task;
        this.first = reference;
        this.second = target;
    }

    /**
     * The slot order differs from the other constructors: owner holds the JobParameters, while
     * first and second hold the runner and the logger.
     */
    public DispatchTask(UploadJobRunner runner, Logger log, JobParameters jobParams) {
        this.kind = 6;
        this.first = runner;
        this.second = log;
        this.owner = jobParams;
    }

    @Override
    public final void run() {
        // Reused across cases: kinds 0 and 1 put the saved Bundle here, and kind 2 puts the
        // referrer response here.
        Bundle result = null;
        // Only kind 3 sets this.
        boolean filtered = false;
        switch (kind) {
            case 0:
                // Replay the lifecycle stages the fragment has already reached.
                CallbackFragment fragment = (CallbackFragment) owner;
                // Each threshold adds one more call, in order. For example, state 3 gives onCreate,
                // then onStart, then onResume.
                if (fragment.lifecycleState > 0) {
                    LifecycleCallback callback = (LifecycleCallback) first;
                    // With no saved state, onCreate receives null; otherwise it receives the
                    // sub-bundle stored under the key, which may itself be null if that key is
                    // absent.
                    if (fragment.savedState != null) {
                        result = fragment.savedState.getBundle((String) second);
                    }
                    callback.onCreate(result);
                }

                // The state is read again from the field for each threshold, so a callback that
                // changes lifecycleState affects the checks that follow it.
                if (((CallbackFragment) owner).lifecycleState >= 2) {
                    ((LifecycleCallback) first).onStart();
                }

                if (((CallbackFragment) owner).lifecycleState >= 3) {
                    ((LifecycleCallback) first).onResume();
                }

                if (((CallbackFragment) owner).lifecycleState >= 4) {
                    ((LifecycleCallback) first).onStop();
                }

                // State 5 or above triggers no further callback; this step only checks that the
                // callback is non-null.
                if (((CallbackFragment) owner).lifecycleState >= 5) {
                    Objects.requireNonNull((LifecycleCallback) first);
                }
                break;
            // Same replay as kind 0, for a SupportCallbackFragment; for example, state 4 runs
            // onCreate, onStart, onResume and onStop, in that order.
            case 1:
                SupportCallbackFragment supportFragment = (SupportCallbackFragment) owner;
                if (supportFragment.lifecycleState > 0) {
                    LifecycleCallback supportCallback = (LifecycleCallback) first;
                    if (supportFragment.savedState != null) {
                        result = supportFragment.savedState.getBundle((String) second);
                    }
                    supportCallback.onCreate(result);
                }

                if (((SupportCallbackFragment) owner).lifecycleState >= 2) {
                    ((LifecycleCallback) first).onStart();
                }

                if (((SupportCallbackFragment) owner).lifecycleState >= 3) {
                    ((LifecycleCallback) first).onResume();
                }

                if (((SupportCallbackFragment) owner).lifecycleState >= 4) {
                    ((LifecycleCallback) first).onStop();
                }

                if (((SupportCallbackFragment) owner).lifecycleState >= 5) {
                    Objects.requireNonNull((LifecycleCallback) first);
                }
                break;
            case 2:
                // Fetch the install referrer and log its campaign once, then unbind.
                ReferrerRequest request = (ReferrerRequest) owner;
                LoaderHolder holder = request.holder;
                String packageName = request.packageName;
                ReferrerService service = (ReferrerService) first;
                ServiceConnection connection = (ServiceConnection) second;
                ((ClientLoader) holder.loader).getScheduler().checkOnWorkerThread();
                // Every failure path leaves result null: no service, a null response, or any
                // exception from the call. That skips campaign logging, but the unbind at the end
                // still runs.
                if (service == null) {
                    ((ClientLoader) holder.loader).getLog().warn.log("Attempting to use Install Referrer Service while it is not initialized");
                    result = null;
                } else {
                    Bundle params = new Bundle();
                    params.putString("package_name", packageName);
                    try {
                        Bundle response = service.getInstallReferrer(params);
                        if (response == null) {
                            ((ClientLoader) holder.loader).getLog().error.log("Install Referrer Service returned a null response");
                            result = null;
                        } else {
                            result = response;
                        }
                    } catch (Exception e) {
                        ((ClientLoader) holder.loader).getLog().error.logValue("Exception occurred while retrieving the Install Referrer", e.getMessage());
                        result = null;
                    }
                }

                ((ClientLoader) holder.loader).getScheduler().checkOnWorkerThread();
                // Labelled so that a paid campaign lacking a click time can leave with break
                // logCampaign and still reach the unbind.
                logCampaign:
                if (result != null) {
                    // The service gives seconds, and the value is stored in milliseconds, so 1500
                    // becomes 1500000; a missing key yields 0, which is treated as no timestamp.
                    long installTime = result.getLong("install_begin_timestamp_seconds", 0L) * 1000L;
                    if (installTime == 0L) {
                        ((ClientLoader) holder.loader).getLog().error.log("Service response is missing Install Referrer install timestamp");
                    } else {
                        String referrer = result.getString("install_referrer");
                        if (referrer != null && !referrer.isEmpty()) {
                            ((ClientLoader) holder.loader).getLog().verbose.logValue("InstallReferrer API result", referrer);
                            // The referrer is a bare query string, so a leading ? lets Uri parse
                            // it as a query before campaign parameters are extracted.
                            Bundle campaign = ((ClientLoader) holder.loader).getUtils().parseCampaignParams(Uri.parse("?" + referrer));
                            if (campaign == null) {
                                ((ClientLoader) holder.loader).getLog().error.log("No campaign params defined in install referrer result");
                            } else {
                                String medium = campaign.getString("medium");
                                boolean isPaidCampaign;
                                // A medium that is non-null and neither "(not set)" nor "organic",
                                // in any letter case, marks a paid campaign; "cpc" is paid, while
                                // "Organic" and a missing medium are not.
                                if (medium != null && !"(not set)".equalsIgnoreCase(medium) && !"organic".equalsIgnoreCase(medium)) {
                                    isPaidCampaign = true;
                                } else {
                                    isPaidCampaign = false;
                                }

                                if (isPaidCampaign) {
                                    // A paid campaign must also carry a click time, converted the
                                    // same way; without it nothing is logged.
                                    long clickTime = result.getLong("referrer_click_timestamp_seconds", 0L) * 1000L;
                                    if (clickTime == 0L) {
                                        ((ClientLoader) holder.loader).getLog().error.log("Install Referrer is missing click timestamp for ad campaign");
                                        break logCampaign;
                                    }

                                    campaign.putLong("click_timestamp", clickTime);
                                }

                                // The stored install time prevents duplicate logging: a second run
                                // with the same response finds its install time already saved and
                                // only logs a verbose note.
                                if (installTime == ((ClientLoader) holder.loader).getPrefs().referrerTimestamp.get()) {
                                    Objects.requireNonNull((ClientLoader) holder.loader);
                                    ((ClientLoader) holder.loader).getLog().verbose.log("Campaign has already been logged");
                                } else {
                                    ((ClientLoader) holder.loader).getPrefs().referrerTimestamp.set(installTime);
                                    Objects.requireNonNull((ClientLoader) holder.loader);
                                    ((ClientLoader) holder.loader).getLog().verbose.logValue("Logging Install Referrer campaign from sdk with ", "referrer API");
                                    // This exact source value is what kind 3 checks when deciding
                                    // whether to rename a _cmp event.
                                    campaign.putString("_cis", "referrer API");
                                    ((ClientLoader) holder.loader).getEventLogger().logEvent("auto", "_cmp", campaign);
                                }
                            }
                        } else {
                            ((ClientLoader) holder.loader).getLog().error.log("No referrer defined in install referrer response");
                        }
                    }
                }

                // Unbinding happens whatever the referrer outcome, and is skipped only when no
                // connection was passed in.
                if (connection != null) {
                    ConnectionTracker.getInstance().unbindService(((ClientLoader) holder.loader).context, connection);
                }
                break;
            case 3:
                // Referrer campaign events are renamed to "_cmpx" when the filter flag is on.
                EventService eventService = (EventService) owner;
                zzag event = (zzag) first;
                zzk target = (zzk) second;
                Objects.requireNonNull(eventService);
                zzag outgoing;
                // Filtering needs all of these: the event is named _cmp, it has non-empty
                // parameters, its _cis is one of the two referrer sources, and the app's
                // REFERRER_CAMPAIGN_FILTER flag is enabled for the target's id.
                if ("_cmp".equals(event.a)) {
                    zzad eventParams = event.b;
                    if (eventParams != null && eventParams.size() != 0) {
                        String source = event.b.a.getString("_cis");
                        if (!TextUtils.isEmpty(source) && ("referrer broadcast".equals(source) || "referrer API".equals(source))) {
                            AppConfig config = eventService.processor.loader.config;
                            String appId = target.a;
                            Objects.requireNonNull(config);
                            if (config.isEnabled(appId, FeatureFlags.REFERRER_CAMPAIGN_FILTER)) {
                                filtered = true;
                            }
                        }
                    }
                }

                if (filtered) {
                    eventService.processor.getLog().info.logValue("Event has been filtered ", event.toString());
                    // The renamed copy reuses the other three constructor values of the original
                    // event; only the name changes.
                    outgoing = new zzag("_cmpx", event.b, event.c, event.d);
                } else {
                    outgoing = event;
                }

                ((EventService) owner).processor.ensureInitialized();
                ((EventService) owner).processor.processEvent(outgoing, (zzk) second);
                break;
            case 4:
                ((EventService) owner).processor.ensureInitialized();
                EventProcessor processor = ((EventService) owner).processor;
                zzag appEvent = (zzag) first;
                String packageId = (String) second;
                AppRecord app = processor.getStore().findApp(packageId);
                // Events for an unknown app, or for an app record without a version, are dropped
                // with only a debug message.
                if (app != null && !TextUtils.isEmpty(app.getAppVersion())) {
                    // The match result has three values. False drops the event and returns; null
                    // warns, except for _ui events, and processing goes on; true processes without
                    // a message.
                    Boolean versionMatches = processor.matchesInstalledVersion(app);
                    if (versionMatches != null) {
                        if (!versionMatches) {
                            processor.loader.getLog().error.logValue("App version does not match; dropping event. appId", Logger.maskId(packageId));
                            return;
                        }
                    } else if (!"_ui".equals(appEvent.a)) {
                        processor.loader.getLog().warn.logValue("Could not find package. appId", Logger.maskId(packageId));
                    }

                    // The target is rebuilt from the stored app record; the literal null, false,
                    // 0L and 0 arguments are fixed here rather than read from the record.
                    processor.processEvent(appEvent, new zzk(packageId, app.getGmpAppId(), app.getAppVersion(), app.getAppVersionCode(), app.getAppStore(), app.getGmpVersion(), app.getDevCertHash(), null, app.isMeasurementEnabled(), false, app.getAdMobAppId(), app.getDynamiteVersion(), 0L, 0, app.isAdIdReportingEnabled(), app.isSsaidCollectionEnabled(), false, app.getFirebaseInstanceId()));
                } else {
                    processor.loader.getLog().debug.logValue("No app data available; dropping event", packageId);
                }
                break;
            case 5:
                // Fetch the app instance id and wake whoever waits on the reference.
                synchronized ((AtomicReference) first) {
                    try {
                        Task task = (Task) owner;
                        AnalyticsService analyticsService = task.service;
                        if (analyticsService != null) {
                            ((AtomicReference) first).set(analyticsService.fetchAppInstanceId((zzk) second));
                            String instanceId = (String) ((AtomicReference) first).get();
                            if (instanceId != null) {
                                ((Task) owner).getSessionState().appInstanceId.set(instanceId);
                                ((Task) owner).getPrefs().appInstanceIdPref.set(instanceId);
                            }

                            ((Task) owner).recordServiceCall();
                        } else {
                            task.getLog().error.log("Failed to get app instance id");
                        }
                    } catch (RemoteException ex) {
                        ((Task) owner).getLog().error.logValue("Failed to get app instance id", ex);
                    } finally {
                        ((AtomicReference) first).notify();
                    }

                    // The case has no break, so without this return control would fall through
                    // into the default upload-job branch.
                    return;
                }
            // Reached for kind 6 and any other code; it reports the job done with false, so
            // JobScheduler does not reschedule it.
            default:
                UploadJobRunner runner = (UploadJobRunner) first;
                Logger log = (Logger) second;
                JobParameters jobParams = (JobParameters) owner;
                Objects.requireNonNull(runner);
                log.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) runner.callback).jobFinished(jobParams, false);
        }

    }
}
