// Stand-in for play-services-base's support lifecycle fragment (a play-services-base internal).
package client.tasks;

import android.os.Bundle;

public class SupportCallbackFragment {
    public int lifecycleState;
    public Bundle savedState;
}
