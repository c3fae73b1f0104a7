/*
 * Walks a ByteString from index 0 through byteAt and returns each byte boxed. The size is fixed
 * when the iterator is created, and remove always throws.
 */
package protobuf;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 迭代字节
 */
public final class ByteStringIterator implements Iterator {
    public final ByteString byteString;
    public int position;
    public final int size;

    public ByteStringIterator(ByteString byteString) {
        this.byteString = byteString;
        this.position = 0;
        this.size = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        byte value;
        try {
            // The position advances before byteAt runs. An out-of-range read is rethrown as
            // NoSuchElementException, as the Iterator contract requires.
            value = this.byteString.byteAt(this.position++);
        } catch (IndexOutOfBoundsException e) {
            throw new NoSuchElementException(e.getMessage());
        }

        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
