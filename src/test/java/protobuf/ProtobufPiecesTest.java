/*
 * Checks three protobuf support pieces. ByteString copies a range of bytes and compares by
 * content. UnmodifiableStringList reads through to its backing LazyStringList while refusing every
 * write path. The parse exceptions carry fixed messages. FakeLazyList supplies the backing list as
 * a plain ArrayList of strings.
 */
package protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ProtobufPiecesTest {

    @Test
    public void byteStringCopiesTheRangeAndHashesByContent() {
        byte[] source = "xxhello".getBytes(StandardCharsets.UTF_8);
        // Offset 2 and length 5 take 'hello' out of 'xxhello'; the source is changed afterwards to
        // show that the change does not reach the copy.
        ByteString bytes = ByteString.copyFrom(source, 2, 5);
        source[2] = 'j';

        assertEquals(5, bytes.size());
        assertEquals("hello", bytes.decodeString(StandardCharsets.UTF_8));
        assertTrue(bytes.isValidUtf8());
        // Equal content gives equal objects and equal hashes, the empty value's hash is expected
        // to be non-zero, and toString must not print the bytes.
        assertEquals(bytes, ByteString.copyFrom("hello".getBytes(StandardCharsets.UTF_8), 0, 5));
        assertEquals(bytes.hashCode(), ByteString.copyFrom("hello".getBytes(StandardCharsets.UTF_8), 0, 5).hashCode());
        assertNotEquals(0, ByteString.EMPTY.hashCode());
        assertFalse(bytes.toString().contains("hello"));

        // The raw iterator yields boxed Byte values and throws NoSuchElementException once past
        // the end.
        Iterator it = bytes.iterator();
        StringBuilder read = new StringBuilder();
        while (it.hasNext()) {
            read.append((char) ((Byte) it.next()).byteValue());
        }
        assertEquals("hello", read.toString());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void unmodifiableListReadsThroughAndRejectsWrites() {
        FakeLazyList backing = new FakeLazyList();
        backing.add("a");
        UnmodifiableStringList list = new UnmodifiableStringList(backing);
        // Added after wrapping, 'b' still shows through the view, which proves it reads the
        // backing list and not a copy.
        backing.add("b");

        assertEquals(Arrays.asList("a", "b"), new ArrayList<Object>(list));
        assertEquals("b", list.get(1));
        assertEquals(list, list.unmodifiableView());
        try {
            list.add("c");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        ListIterator<String> it = list.listIterator(1);
        assertEquals("b", it.next());
        // The list iterator starts before index 1, so next returns 'b' and previous steps back
        // over the same element.
        assertEquals("b", it.previous());
        try {
            it.set("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        Iterator<String> plain = list.iterator();
        plain.next();
        try {
            plain.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // None of the rejected writes reached the backing list, which still holds two items.
        assertEquals(2, backing.size());
    }

    @Test
    public void parseFailuresCarryTheirMessages() {
        assertTrue(InvalidProtocolBufferException.truncatedMessage().getMessage().contains("truncated"));
        assertEquals("Protocol message contained an invalid tag (zero).", InvalidProtocolBufferException.invalidTag().getMessage());
        assertEquals("x", new SimpleInvalidProtocolBufferException("x").getMessage());
    }

    /** A LazyStringList over a plain list of strings. */
    static class FakeLazyList extends ArrayList implements LazyStringList {
        /**
         * The list is its own underlying list and its raw values are the stored strings, so the
         * wrapper sees exactly what was added.
         */
        @Override
        public List<?> getUnderlyingList() {
            return this;
        }

        @Override
        public Object getRaw(int index) {
            return get(index);
        }

        @Override
        public LazyStringList unmodifiableView() {
            return new UnmodifiableStringList(this);
        }
    }
}
