// Stand-in for the Mobile Ads SDK's view-ready listener (not served).
package adview;

import android.view.View;

public interface ViewListener {
    void onViewReady(View view);
}
