/*
 * Runnable that hands the view from the response's a field to the listener in its v field, and
 * does nothing when that listener is null.
 */
package ads.core;

import com.google.android.gms.internal.ga_2;

import adview.ViewListener;

public class AdResponseRunnable
  implements Runnable
{
  public final ga_2 adResponse;
  
  public AdResponseRunnable(ga_2 adResponse)
  {
    this.adResponse = adResponse;
  }
  
  @Override
  public void run()
  {
    ViewListener listener = adResponse.v;
    if (listener != null) {
      listener.onViewReady(adResponse.a.getView());
    }
  }
}
