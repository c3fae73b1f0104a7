/*
 * List iterator for an UnmodifiableStringList that moves through a list iterator of the wrapped
 * delegate, starting at the given index. Navigation calls go straight to that iterator, while add,
 * set and remove always throw UnsupportedOperationException.
 */
package protobuf;

import java.util.ListIterator;

public final class UnmodifiableStringListIterator implements ListIterator {
    public ListIterator<String> delegate;

    public UnmodifiableStringListIterator(UnmodifiableStringList strList, int index) {
        // The iterator reaches through to the delegate, so range checks on index are left to the
        // delegate's listIterator.
        this.delegate = strList.delegate.listIterator(index);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        // Both directions cast each element to String before returning it.
        return (String)this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String)this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
