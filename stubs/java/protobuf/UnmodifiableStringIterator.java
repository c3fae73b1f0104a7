// Stand-in for protobuf's read-only iterator of UnmodifiableLazyStringList (protobuf-javalite, not on the class path).
package protobuf;

import java.util.Iterator;

public final class UnmodifiableStringIterator implements Iterator<String> {
    public final Iterator<?> delegate;

    public UnmodifiableStringIterator(UnmodifiableStringList list) {
        this.delegate = list.delegate.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public String next() {
        return (String) delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
