/*
 * Signal that reads its key from SharedPreferences as a string and returns the default when the
 * key is absent.
 */
package ads.core;

import android.content.SharedPreferences;

public final class StringPreference
        extends Signal
{
  @Override
  public Object readFrom(final SharedPreferences sharedPreferences) {
    return sharedPreferences.getString(key, (String)defaultValue);
  }
  
  public StringPreference(int type, String key, String defaultValue) {
    super(type, key, defaultValue, null);
  }
}
