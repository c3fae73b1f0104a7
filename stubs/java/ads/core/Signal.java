// Stand-in for the Mobile Ads SDK's flag/signal base class (not served): a keyed value with a
// default, read from SharedPreferences by subclasses.
package ads.core;

import android.content.SharedPreferences;

public abstract class Signal<T> {
    public final int type;
    public final String key;
    public final T defaultValue;
    public T value;

    public Signal(int type, String key, T defaultValue, Object extra) {
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readFrom(SharedPreferences sharedPreferences);

    /** The last value set, or the default when none was. */
    public T getValue() {
        return value != null ? value : defaultValue;
    }
}
