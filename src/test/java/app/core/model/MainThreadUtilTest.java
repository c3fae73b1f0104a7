/*
 * Checks MainThreadUtil.createHandler. With true, messages sent through the handler are marked
 * asynchronous; with false they are not; and the handler stays bound to the looper it was given.
 * It then dispatches a runnable through a HandlerContext on the async handler and idles the main
 * looper to run it.
 */
package app.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainThreadUtilTest {

    @Test
    public void asyncHandlersSendAsynchronousMessages() {
        Handler async = MainThreadUtil.createHandler(Looper.getMainLooper(), true);
        Handler plain = MainThreadUtil.createHandler(Looper.getMainLooper(), false);
        assertSame(Looper.getMainLooper(), async.getLooper());
        Message first = async.obtainMessage(1);
        async.sendMessage(first);
        assertTrue(first.isAsynchronous());
        Message second = plain.obtainMessage(2);
        plain.sendMessage(second);
        assertFalse(second.isAsynchronous());

        // A one-element array lets the lambda change the counter; after idle it must read exactly
        // 1.
        final int[] ran = {0};
        new HandlerContext(async, "Main", false).dispatch(() -> ran[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran[0]);
    }
}
