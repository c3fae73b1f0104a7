/*
 * ThreadFactory that names each thread AdWorker(prefix) #n, where n counts from 1 for each factory
 * instance.
 */
package ads.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

	public final String prefix;
	public final AtomicInteger threadCount;

	public NamedThreadFactory(String prefix) {
		this.prefix = prefix;
		this.threadCount = new AtomicInteger(1);
	}

	@Override
	public Thread newThread(Runnable r) {
		// getAndIncrement is atomic, so concurrent calls get distinct numbers; for example, prefix
		// io yields AdWorker(io) #1, then #2, and a null prefix prints as null.
		String threadName = new StringBuilder(23 + String.valueOf(prefix).length()).append(
				"AdWorker(").append(prefix).append(") #").append(
				threadCount.getAndIncrement()).toString();
		return new Thread(r, threadName);
	}
}
