/*
 * Runnable that calls destroy on the c field of the given response, logging a warning instead of
 * failing when that call throws RemoteException.
 */
package ads.core;

import android.os.RemoteException;

import android.util.Log;
import com.google.android.gms.internal.a7_2;

public class WebViewDestroyer
  implements Runnable
{
  public final a7_2 response;
  
  @Override
  public void run()
  {
    try
    {
      response.c.destroy();
    }
    catch (RemoteException e)
    {
      Logger2.log(Log.WARN);
    }
  }
  
  public WebViewDestroyer(AdResponseLoader owner, a7_2 response)
  {
    this.response = response;
  }
}
