/*
 * Holds one value of type T in a public field set by the constructor.
 */
package transfer;

public class ValueHolder<T> {
    public ValueHolder(int i, T value, long expiryTime) {
        this.value = value;
    }
    public T value;
}
