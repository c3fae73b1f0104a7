// Stand-in for Firebase's InternalAuthProvider (not served).
package r9;

public interface a_2 {
}
