/*
 * Runnable that lazily creates and starts an AdIdClient for a c4_2 client and stores it in the
 * client's g field.
 */
package ads.core;

import android.content.Context;

import com.google.android.gms.internal.c4_2;

import java.io.IOException;

import adid.AdIdClient;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class ClientInitTask implements Runnable {

	public final c4_2 client;

	public ClientInitTask(c4_2 client) {
		this.client = client;
	}

	@Override
	public void run() {
		try {
			// A client is built only while g is still null, and only if the context b is present;
			// otherwise the run does nothing.
			if (client.g == null) {
				Context context = client.b;
				if (context != null) {
					AdIdClient idClient = new AdIdClient(context, 30000L, false, false);
					idClient.start(true);
					client.g = idClient;
				}
			}
		} catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
			// On any of the three caught failures g is reset to null, so a later run tries again.
			client.g = null;
		}
	}
}
