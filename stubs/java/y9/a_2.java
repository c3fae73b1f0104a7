// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks base (not served).
package y9;

public abstract class a_2 {
}
