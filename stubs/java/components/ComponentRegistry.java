// Stand-in for Firebase's event Publisher (firebase-common, not served).
package components;

public interface ComponentRegistry {
}
