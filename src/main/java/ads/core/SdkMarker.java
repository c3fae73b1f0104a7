/*
 * Empty class with no members, kept from removal by code shrinking through @Keep.
 */
package ads.core;

import androidx.annotation.Keep;

@Keep
public class SdkMarker {
}
