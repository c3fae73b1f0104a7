/*
 * Checks, under Robolectric, that each thread factory names the threads it makes and that a made
 * thread runs its work. It also checks that both MainThreadExecutor constructors queue tasks on
 * the main looper, and that PriorityRunnable runs a wrapped Task.
 */
package threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.analytics.Task;
import app.analytics.TaskWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadingTest {

    @Test
    public void factoriesNameTheirThreadsAndRunTheWork() throws Exception {
        CountingThreadFactory counting = new CountingThreadFactory("io");
        final boolean[] ran = {false};
        // The one-element array lets the lambda set a flag that the test reads after join.
        Thread t0 = counting.newThread(() -> ran[0] = true);
        Thread t1 = counting.newThread(() -> { });
        assertEquals("io[0]", t0.getName());
        assertEquals("io[1]", t1.getName());
        t0.start();
        // join waits at most five seconds, so a thread that never runs fails the next assertion
        // instead of hanging the test.
        t0.join(5000);
        assertTrue(ran[0]);

        // Unlike the counting factory, this one gives every thread the same bare name with no
        // index suffix.
        NamedThreadFactory named = new NamedThreadFactory("GAC_Executor");
        assertEquals("GAC_Executor", named.newThread(() -> { }).getName());
        assertEquals("GAC_Executor", named.newThread(() -> { }).getName());
    }

    @Test
    public void executorsPostToTheirLooper() {
        final int[] ran = {0};
        new MainThreadExecutor().execute(() -> ran[0]++);
        new MainThreadExecutor(Looper.getMainLooper()).execute(() -> ran[0]++);
        // The test expects nothing to run at execute time; both tasks wait on the main looper
        // until idle drains it.
        assertEquals(0, ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ran[0]);

        Task task = new Task();
        task.current = new Object();
        // Running the wrapped task is expected to clear current and count exactly one update.
        new PriorityRunnable(new TaskWrapper(task)).run();
        assertNull(task.current);
        assertEquals(1, task.updates);
    }
}
