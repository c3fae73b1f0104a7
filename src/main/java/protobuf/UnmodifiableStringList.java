/*
 * Read-only view over a LazyStringList. Reads go to the delegate, so later changes to the delegate
 * show through. add, set and remove are not overridden, so they keep AbstractList's behaviour of
 * throwing UnsupportedOperationException.
 */
package protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * LazyStringList不可修改的实现
 */
public final class UnmodifiableStringList extends AbstractList implements LazyStringList, RandomAccess {
    public final LazyStringList delegate;
    public UnmodifiableStringList(LazyStringList delegate) {
        this.delegate = delegate;
    }

    //获取基础委托列表
    @Override
    public List<?> getUnderlyingList() {
        // This returns the delegate's underlying list as it is, not wrapped in this view.
        return this.delegate.getUnderlyingList();
    }

    @Override
    public Object getRaw(int index) {
        return this.delegate.getRaw(index);
    }

    @Override
    public Object get(int index) {
        // Elements are returned as Strings taken from the delegate's get.
        return (String)this.delegate.get(index);
    }

    @Override
    public Iterator<String> iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        return new UnmodifiableStringListIterator(this, index);
    }

    @Override
    public LazyStringList unmodifiableView() {
        // The view returns itself because it already refuses changes.
        return this;
    }

    @Override
    public int size() {
        return this.delegate.size();
    }
}
