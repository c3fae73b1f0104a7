/*
 * Generic mediation adapter that implements the banner and interstitial listener interfaces and
 * holds only the f7_2 listener; RemoteCallTask reports load failures through it.
 */
package ads.core;

import androidx.annotation.Keep;
import com.google.android.gms.internal.f7_2;

import mediation.MediationBannerListener;
import mediation.MediationInterstitialListener;
import mediation.NetworkExtras;

/**
 * Holds the listener that receives mediation adapter callbacks.
 */
@Keep
public final class MediationAdapter
		<NETWORK_EXTRAS extends NetworkExtras, SERVER_PARAMETERS extends com.google.ads.mediation.a_2>
		implements MediationBannerListener, MediationInterstitialListener {

		/**
		 * Set once in the constructor; callers such as RemoteCallTask read it directly.
		 */
		public final f7_2 adListener;

		public MediationAdapter(f7_2 adListener) {
			this.adListener = adListener;
		}
}
