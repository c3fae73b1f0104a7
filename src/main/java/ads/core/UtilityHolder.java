/*
 * Final empty class retained through code shrinking by @Keep.
 */
package ads.core;

import androidx.annotation.Keep;

@Keep
public final class UtilityHolder {
}
