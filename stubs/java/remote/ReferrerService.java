// Stand-in for the Play Store install-referrer service (not served).
package remote;

import android.os.Bundle;
import android.os.RemoteException;

public interface ReferrerService {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
