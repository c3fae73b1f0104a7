package ads.core;

@Keep2
public class ValueHolder<T> {
    /**
     * Public and mutable; it starts null until a caller assigns it.
     */
    public T value;
}
