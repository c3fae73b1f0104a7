/*
 * Adds nothing to its superclass; @Keep retains it through code shrinking.
 */
package ads.core;

import androidx.annotation.Keep;

@Keep
public class ExtendedBaseAd extends com.google.android.gms.internal.v8_2 {
}
