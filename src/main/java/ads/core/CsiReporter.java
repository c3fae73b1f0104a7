/*
 * Builds CSI report URLs and sends them from a single background thread. The constructor copies
 * the given params into globalParams and starts a consumer that takes h5_2 messages from a
 * blocking queue. For each message the consumer merges its parameters over globalParams using
 * per-key FieldPolicy rules, then appends the message payload as the it parameter. Each URL is
 * written to a file on external storage when file logging is on; otherwise it is handed to
 * n_2.d().v with the context and session id. Producers put messages into queue, and baseUrl is
 * read again for every message.
 */
package ads.core;

import android.util.Log;
import androidx.annotation.Keep;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.n_2;
import com.google.android.gms.internal.h5_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class CsiReporter {

	public final Context context;
	public final String sessionId;
	public String baseUrl;
	public LinkedHashMap<String, String> globalParams = new LinkedHashMap<String, String>();
	/**
	 * Keys without an entry here merge with FieldPolicy.DEFAULT; the entries are added at the end
	 * of the constructor, after the consumer thread has started.
	 */
	public Map<String, FieldPolicy> fieldPolicies = new HashMap<String, FieldPolicy>();
	public BlockingQueue<h5_2> queue;
	public File logFile;
	public AtomicBoolean fileLoggingEnabled;

	public CsiReporter(final Context context, String sessionId, String baseUrl,
			Map<String, String> params) {
		this.context = context;
		this.sessionId = sessionId;
		this.baseUrl = baseUrl;
		fileLoggingEnabled = new AtomicBoolean(false);
		fileLoggingEnabled.set(AdFlags.CSI_FILE_LOGGING.get().booleanValue());
		// The flag is read once, at construction; logFile is set only when the flag is on and
		// external storage returns a directory, so otherwise it stays null.
		if (fileLoggingEnabled.get()) {
			File extDir = Environment.getExternalStorageDirectory();
			if (extDir != null) {
				logFile = new File(extDir, "sdk_csi_data.txt");
			}
		}
		for (Map.Entry<String, String> entry : params.entrySet()) {
			globalParams.put(entry.getKey(), entry.getValue());
		}

		// Capacity 30: once full, put blocks and offer returns false for producers until the
		// consumer catches up.
		queue = new ArrayBlockingQueue<h5_2>(30);
		// The executor's one thread loops forever; an interrupt while waiting in take logs a
		// warning and ends the loop for good.
		Executors.newSingleThreadExecutor().execute(new Runnable() {

			public void run() {
				while (true) {
					h5_2 csiMessage;
					String paramString;
					try {
						csiMessage = queue.take();
						paramString = csiMessage.f();
					} catch (InterruptedException e) {
						Logger2
								.log(Log.WARN);
						return;
					}

					// Messages with a null or empty payload are dropped without being sent or
					// logged.
					if (TextUtils.isEmpty(paramString)) {
						continue;
					}

					// Global params come first in insertion order, then each message param is
					// merged into them according to its key's policy.
					Map<String, String> params = mergeParams(globalParams, csiMessage.g());

					// The base URL field may change, so read it on every message.
					Uri.Builder uri = Uri.parse(CsiReporter.this.baseUrl)
							.buildUpon();
					for (Map.Entry<String, String> entry : params.entrySet()) {
						uri.appendQueryParameter(entry.getKey(), entry.getValue());
					}
					// The payload is appended after the query that Uri.Builder built and encoded,
					// so it is not encoded itself; for params {a=1} and payload x, the URL is the
					// base followed by ?a=1&it=x.
					StringBuilder output = new StringBuilder(uri.build().toString())
							.append("&").append("it").append("=").append(paramString);
					String csiUrl = output.toString();

					// File mode replaces the network send rather than adding to it; it reopens the
					// file in append mode and writes one URL per line for each message.
					if (fileLoggingEnabled.get()) {
						if (logFile != null) {
							FileOutputStream os = null;
							try {
								os = new FileOutputStream(logFile, true);
								os.write(csiUrl.getBytes());
								os.write('\n');
							} catch (IOException e) {
								Logger2
										.log(Log.WARN);
							} finally {
								if (os != null) {
									try {
										os.close();
									} catch (IOException e) {
										Logger2
												.log(Log.WARN);
									}
								}
							}
						} else {
							// File logging is on but there is no path, so the URL is discarded
							// after a warning.
							Logger2
									.log(Log.WARN);
						}
					} else {
						n_2.d().v(context, sessionId, csiUrl);
					}
				}

			}
		});

		// action and ad_format share the ACTION policy and e uses ERROR.
		fieldPolicies.put("action", FieldPolicy.ACTION);
		fieldPolicies.put("ad_format", FieldPolicy.ACTION);
		fieldPolicies.put("e", FieldPolicy.ERROR);
	}

	/**
	 * Returns a new map and leaves both inputs untouched: extParams plus each additional entry
	 * merged by its key's policy, with originalVal null when the key is new. A null
	 * additionalParams returns just the copy.
	 */
	public Map<String, String> mergeParams(Map<String, String> extParams, Map<String, String> additionalParams) {
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>(extParams);
		if (additionalParams == null) {
			return result;
		}
		for (Map.Entry<String, String> entry : additionalParams.entrySet()) {
			String key = entry.getKey();
			String val = entry.getValue();
			String originalVal = result.get(key);

			FieldPolicy policy = fieldPolicies.get(key);
			if (policy == null) {
				policy = FieldPolicy.DEFAULT;
			}

			result.put(key, policy.merge(originalVal, val));
		}
		return result;
	}
}
