/*
 * Checks that ll.c is the default instance registered in mq.defaultInstances and that it answers
 * its dynamic-method calls: the memoized initialized flag, a fresh mutable instance, a builder and
 * a shared parser tied to it, and message info that starts with ll.c.
 */
package com.google.android.libraries.places.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LlMessageTest {

    @Test
    public void messageAnswersItsDynamicMethods() {
        assertSame(ll.c, mq.defaultInstances.get(ll.class));
        assertSame(ll.c, ll.c.getDefaultInstanceForType());
        assertFalse(ll.c.isInitialized());
        // The flag is set on the static ll.c itself, so later code in the same run sees it set.
        ll.c.a(mq.d_2.SET_MEMOIZED_IS_INITIALIZED, new Object());
        assertTrue(ll.c.isInitialized());
        assertNotSame(ll.c, ll.c.a(mq.d_2.NEW_MUTABLE_INSTANCE, null));
        ll.a_2 builder = ll.c.newBuilderForType();
        assertSame(ll.c, builder.defaultInstance);
        assertSame(ll.c.getParserForType(), ll.c.getParserForType());
        assertSame(ll.c, ll.c.getParserForType().defaultInstance());
        assertTrue(((Object[]) ll.c.a(mq.d_2.BUILD_MESSAGE_INFO, null))[0] == ll.c);
    }
}
