package ads.core;

import androidx.annotation.Keep;

/**
  * Empty implementation class.
  */
@Keep
public final class EmptyListener implements Listener {
}
