// Stand-in for the owner type of the library's cache keys (an unnamed library, not served).
package db;

public interface CacheOwner {
}
