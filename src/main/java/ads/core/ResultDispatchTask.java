/*
 * Runnable that reports a load failure: run converts the stored AdErrorCode with ParcelConverter,
 * passes it to the owner's adListener.onAdFailedToLoad, and drops any RemoteException.
 */
package ads.core;

import android.os.RemoteException;

import adapi.AdErrorCode;
import android.util.Log;

public class ResultDispatchTask implements Runnable {
    public final MediationAdapter owner;
    public final AdErrorCode listener;

    public ResultDispatchTask(MediationAdapter owner, AdErrorCode listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            this.owner.adListener.onAdFailedToLoad(ParcelConverter.toErrorCode(this.listener));
        } catch (RemoteException ignored) {
            Logger2.isLoggable(Log.WARN);
        }
    }
}
