/*
 * Runnable that, if the l3_2 connection has neither flag b nor c_4 set, logs a connect timeout
 * when k allows it and fires the callback reached through a.
 */
package ads.core;

import com.google.android.gms.internal.l3_2;

public class ConnectTimeoutTask implements Runnable {

	public final l3_2 connection;

	public ConnectTimeoutTask(l3_2 connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		if (!connection.b && !connection.c_4) {
			if (connection.k.c()) {
				connection.k.b("timed out on connect", null);
			}

			((l3_2.c_2) connection.a).a.a();
		}
	}
}
