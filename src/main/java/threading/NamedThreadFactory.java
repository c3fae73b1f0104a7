/*
 * Creates threads through the default factory, wrapping each runnable in PriorityRunnable and
 * giving every thread the same fixed name.
 */
package threading;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory
{
    public final String threadName;

    public final ThreadFactory defaultFactory;

    public NamedThreadFactory(String name)
    {

        defaultFactory = Executors.defaultThreadFactory();

        // A null name throws here at construction, so newThread never sets a null name.
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable)
    {
        Thread thread = defaultFactory.newThread(new PriorityRunnable(runnable));

        thread.setName(threadName);

        return thread;
    }
}
