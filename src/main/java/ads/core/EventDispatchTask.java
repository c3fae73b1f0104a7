package ads.core;

import android.os.RemoteException;

import android.util.Log;
import com.google.android.gms.internal.ia_2;

import adevents.AdEventListener;

/**
 * Turns a state transition into listener callbacks. Loaded and left can both fire for one
 * transition, in that order.
 */
public class EventDispatchTask implements Runnable {

	public final ia_2 owner;
	public final int previousState;
	public final int newState;

	public EventDispatchTask(ia_2 owner, int previousState, int newState) {
		this.owner = owner;
		this.previousState = previousState;
		this.newState = newState;
	}

	@Override
	public void run() {
		// The whole dispatch holds owner.b, so the state reads, the latch update and the listener
		// calls happen as one step with respect to that lock.
		synchronized (owner.b) {
			boolean changed = previousState != newState;

			/*
			 * Determine which of the events to trigger. We trigger the
			 * loaded event if we did not previously have a loaded ad(i.e.
			 * ignoring refreshes) and are now at the loaded state.
			 */
			boolean loaded = !owner.f && newState == 1;
			// Left fires on any change into state 1, so a refresh back to 1 still reports left
			// even when loaded is suppressed.
			boolean left = changed && newState == 1;
			boolean opened = changed && newState == 2;
			boolean closed = changed && newState == 3;

			// This latches f. It is set before the null listener check, so a load seen with no
			// listener still suppresses a later loaded event.
			owner.f = owner.f || loaded;
			AdEventListener listener = owner.e;
			if (listener == null) {
				return;
			}

			if (loaded) {
				try {
					listener.onLoaded();
				} catch (RemoteException e) {
					Logger2
							.log(Log.WARN);
				}
			}

			if (left) {
				try {
					owner.e.onLeft();
				} catch (RemoteException e) {
					Logger2
							.log(Log.WARN);
				}
			}

			if (opened) {
				try {
					owner.e.onOpened();
				} catch (RemoteException e) {
					Logger2
							.log(Log.WARN);
				}
			}

			if (closed) {
				try {
					owner.e.onClosed();
				} catch (RemoteException e) {
					Logger2
							.log(Log.WARN);
				}
			}
		}
	}
}
