package ads.core;

import androidx.annotation.Keep;
import com.google.android.gms.ads.internal.n_2;
import com.google.android.gms.internal.c6_2;
import com.google.android.gms.internal.u9_2;

/**
 * The ad tracking task. Executes a {@link TrackingListener} and deregisters the task from the task registry
 * when the execution is completed. This task is added to the task registry when the
 * task is created and removed once the task is finished.
 */
@Keep
public class AdTrackingTask extends CancellableTask {

	public final AdWebView ad;
	public final TrackingListener listener;
	public final String url;

	/**
	 * The constructor registers the task, so every constructed task is in the registry before it
	 * runs.
	 */
	public AdTrackingTask(AdWebView ad, TrackingListener listener, String url) {
		this.ad = ad;
		this.listener = listener;
		this.url = url;
	    n_2.s().tasks.add(this);
	}

	/**
	 * The listener must be a c6_2, or this cast throws ClassCastException.
	 */
	@Override
	public void onCancelled() {
		((c6_2) listener).d = true;
	}

	@Override
	public void runTask() {
		try {
			listener.track(url);
		} finally {
			// Removal is posted from finally, so the task is deregistered even if track throws.
			u9_2.f.post(new Runnable() {
				public void run() {
					n_2.s().tasks.remove(AdTrackingTask.this);
				}
			});
		}
	}
}
