// Stand-in for Firebase's component Provider (not served).
package ja;

public interface a_2<T> {
    T get();
}
