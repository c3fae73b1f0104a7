/*
 * Iterable linked list of AdTrackingTasks that can flag the task belonging to a given ad view as
 * cancelled.
 */
package ads.core;

import androidx.annotation.Keep;
import com.google.android.gms.ads.internal.n_2;
import com.google.android.gms.internal.c6_2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@Keep
public class TaskRegistry implements Iterable<AdTrackingTask> {

	public final List<AdTrackingTask> tasks = new LinkedList<AdTrackingTask>();

	/**
	 * Sets the matching task's c6_2 listener flag d instead of removing the task; returns false
	 * when no task matches.
	 */
	public boolean cancelTask(AdWebView ad) {
		AdTrackingTask task = findTask(ad);
		if (task != null) {
			((c6_2) task.listener).d = true;
			return true;
		}
		return false;
	}

	/**
	 * Searches the registry returned by n_2.s(), not this instance's own list, comparing views by
	 * identity and returning the first match.
	 */
	public final AdTrackingTask findTask(AdWebView ad) {
		for (AdTrackingTask task : n_2.s()) {
			if (task.ad == ad) {
				return task;
			}
		}
		return null;
	}

	@Override
	public Iterator<AdTrackingTask> iterator() {
		return tasks.iterator();
	}
}
