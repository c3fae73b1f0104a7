/*
 * Mutable box whose public value stays null until it is assigned.
 */
package ads.core;

import androidx.annotation.Keep;

@Keep
public class ValueHolder<T> {
    public T value;
}
