/*
 * Checks small helpers. ApiPathUtils.buildPath joins a category, an upper-cased hex application id
 * and an optional comma-joined list of escaped namespaces with slashes. hexToBytes and bytesToHex
 * convert between hex text and bytes. ConcatUtils, StringConcatUtils and SequenceUtils join or
 * append values into text.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class LibraryUtilsTest {

    @Test
    public void castCategoryCarriesIdAndEscapedNamespaces() {
        // The id is upper-cased, and a null namespace list leaves off the third path part.
        assertEquals("CAT/4F8B3483", ApiPathUtils.buildPath("CAT", "4f8b3483", null));
        // The space in the second namespace is written as %0020 in the path.
        assertEquals("CAT/4F8B3483/urn:x-cast:com.a,urn:x-cast:b%0020c",
                ApiPathUtils.buildPath("CAT", "4F8B3483", Arrays.asList("urn:x-cast:com.a", "urn:x-cast:b c")));
        try {
            ApiPathUtils.buildPath("CAT", "nothex", null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Invalid application ID: nothex", expected.getMessage());
        }
        try {
            // An empty namespace list is rejected, while null is accepted.
            ApiPathUtils.buildPath("CAT", "AB", Arrays.<String>asList());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void hexRoundTrips() {
        assertArrayEquals(new byte[]{0x4f, (byte) 0xa0, 0x01}, ApiPathUtils.hexToBytes("4Fa001"));
        assertEquals("4FA001", ApiPathUtils.bytesToHex(new byte[]{0x4f, (byte) 0xa0, 0x01}));
        try {
            // Odd-length input is rejected because the last digit has no partner to form a byte.
            ApiPathUtils.hexToBytes("abc");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void outlinedConcatenationsAndAppends() throws Exception {
        assertEquals("a=1,b=2", ConcatUtils.concatFields("a=", 1, ",b=", 2));
        assertEquals("xyz!", StringConcatUtils.appendAll(new StringBuilder("x"), "y", "z", "!"));
        StringBuilder out = new StringBuilder();
        // A char and an int are appended as plain text, and a non-null function transforms the
        // value before it is appended.
        SequenceUtils.appendValue(out, 'c', null);
        SequenceUtils.appendValue(out, 12, null);
        SequenceUtils.appendValue(out, "s", value -> "[" + value + "]");
        assertEquals("c12[s]", out.toString());
    }
}
