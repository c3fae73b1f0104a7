// Stand-in for play-services-base's lifecycle fragment: the stage it reached and its saved state (a play-services-base internal).
package client.tasks;

import android.os.Bundle;

public class CallbackFragment {
    public int lifecycleState;
    public Bundle savedState;
}
