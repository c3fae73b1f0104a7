/*
 * Runnable that reports a load failure to the adapter's listener and logs any RemoteException as a
 * warning instead of rethrowing it.
 */
package ads.core;

import android.os.RemoteException;

import adapi.AdErrorCode;
import android.util.Log;

public class RemoteCallTask implements Runnable {

	public final MediationAdapter adapter;
	public final AdErrorCode adType;

	public RemoteCallTask(MediationAdapter adapter, AdErrorCode adType) {
		this.adapter = adapter;
		this.adType = adType;
	}

	@Override
	public void run() {
		try {
			// toErrorCode maps by ordinal: 0 gives 1, 1 gives 3, 2 gives 2, and any later constant
			// gives 0.
			adapter.adListener.onAdFailedToLoad(ParcelConverter
					.toErrorCode(adType));
		} catch (RemoteException e) {
			Logger2
					.log(Log.WARN);
		}
	}
}
