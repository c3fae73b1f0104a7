/*
 * Reports a view, whether it is visible, and a parent ViewTracker.
 */
package ads.core;

import android.view.View;

public interface ViewTracker {
    View getView();

    boolean isVisible();

    ViewTracker getParentTracker();
}
