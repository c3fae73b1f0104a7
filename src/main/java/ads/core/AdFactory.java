/*
 * Declares one factory call that builds an AdValue from a g_2 configuration plus optional AdValue
 * flags.
 */
package ads.core;

import com.google.android.gms.common.internal.g_2;

public interface AdFactory {

	AdValue createAd(g_2 config, AdValue... flags);
}
