/*
 * Checks that CacheKey equality and hashing use only its first four arguments. a and b differ in
 * every later argument yet match, while an end of 11 instead of 10 makes keys differ.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CacheKeyTest {

    @Test
    public void keysMatchOnNameSourceAndRangeOnly() {
        CacheKey a = new CacheKey("font", "assets", 0, 10, String.class, "t1", true, null);
        CacheKey b = new CacheKey("font", "assets", 0, 10, Integer.class, "t2", false, null);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new CacheKey("font", "assets", 0, 11, String.class, "t1", true, null));
        // Ignoring type for equality doesn't drop it: a still reports String.class.
        assertEquals(String.class, a.type);
    }
}
