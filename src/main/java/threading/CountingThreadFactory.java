/*
 * Creates threads through the platform default factory. Each runnable is wrapped in
 * PriorityRunnable, and the threads are named baseName[n] from one shared counter.
 */
package threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class CountingThreadFactory implements ThreadFactory
{
    public final AtomicInteger threadCount;

    public final String baseName;

    public final ThreadFactory defaultFactory;

    public CountingThreadFactory(String baseName)
    {
        threadCount = new AtomicInteger();
        defaultFactory = Executors.defaultThreadFactory();

        this.baseName = baseName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(new PriorityRunnable(runnable));

        // getAndIncrement returns the value before incrementing, so numbering starts at 0 and
        // concurrent calls get distinct numbers, e.g. "io[0]" then "io[1]" for baseName "io".
        int count = threadCount.getAndIncrement();

        thread.setName(baseName + "[" + count + "]");

        return thread;
    }
}
