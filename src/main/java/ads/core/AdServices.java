/*
 * Bundles shared services into one holder whose fields are final, so the set cannot change after
 * construction: clock, resource loader and cache, settings, task scheduler and executor, event
 * dispatcher, config and error reporter.
 */
package ads.core;

import androidx.annotation.Keep;
import com.google.android.gms.internal.v8_2;

import com.google.android.gms.common.util.Clock;

@Keep
public class AdServices {

	/**
	 * No argument is null-checked, so a null service surfaces only when a caller later uses that
	 * field.
	 */
	public AdServices(
			AdEnvironment environment, 
			Clock clock,
			ResourceLoader resourceLoader, 
			ResourceCache resourceCache,
			v8_2 settingsProvider,
			TaskScheduler scheduler, 
			TaskExecutor executor, 
			EventDispatcher eventDispatcher, 
			AdConfig adConfig,
			ErrorReporter errorReporter) {

		this.clock = clock;
		this.loader = resourceLoader;
		this.cache = resourceCache;
		this.settings = settingsProvider;
		this.scheduler = scheduler;
		this.executor = executor;
		this.dispatcher = eventDispatcher;
		this.config = adConfig;
		this.reporter = errorReporter;
	}

	public final Clock clock;
	public final ResourceLoader loader;
	public final ResourceCache cache;
	public final v8_2 settings;
	public final TaskScheduler scheduler;
	public final TaskExecutor executor;
	public final EventDispatcher dispatcher;
	public final AdConfig config;
	public final ErrorReporter reporter;
}
