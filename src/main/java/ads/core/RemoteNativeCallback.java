/*
 * Binder callback that receives a native custom template ad together with a type string.
 */
package ads.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteNativeCallback extends IInterface {
    void sendNativeAd(NativeCustomTemplateAd nativeCustomTemplateAd, String type) throws RemoteException;
}
