package ads.core;

import android.util.Log;

/**
 * A thin wrapper around log-guard functionality provided by the Android API.
 */
public class LogGate {
  /**
   * Returns true if logs for the target tag and log level are enabled.
   *
   * @param level the level to test (i.e. {@link Log#DEBUG}).
   */
  public boolean isLoggable(int level) {
    // The tag is fixed, so callers can check only the level, never a tag of their own.
    return Log.isLoggable("GoogleTagManager", level);
  }
}
