/*
 * Runnable that calls target.k.a() only when the xa_2 target's l field equals 2 at run time, and
 * otherwise does nothing.
 */
package ads.core;

import com.google.android.gms.internal.xa_2;

public class ReleaseTask implements Runnable {

	public final xa_2 target;

	public ReleaseTask(xa_2 target) {
		this.target = target;
	}

	@Override
	public void run() {
		if (target.l
				== 2) {
			target.k.a();
		}
	}
}
