/*
 * Runnable that, when service.o is set, looks up the app's own version code and stores in
 * service.j the result of b(2000) on an a_2 built from the context, the package name and that
 * version.
 */
package ads.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.gass.internal.a_2;
import com.google.android.gms.internal.c4_2;

public class VersionInfoTask implements Runnable {

	public final c4_2 service;

	public VersionInfoTask(c4_2 service) {
		this.service = service;
	}

	@Override
	public void run() {
		// When the flag is off, or the package lookup throws NameNotFoundException, j keeps its
		// previous value.
		if (service.o) {
			try {
				PackageInfo packageInfo =
						service
								.a
								.getPackageManager()
								.getPackageInfo(service
										.a
										.getPackageName(), 0);
				service.j =
						new a_2(
								service.a,
								service
										.a
										.getPackageName(),
								Integer.toString(packageInfo.versionCode))
								.b(2000);
			} catch (PackageManager.NameNotFoundException e) {
				/* Ignore failure. */
			}
		}
	}
}
