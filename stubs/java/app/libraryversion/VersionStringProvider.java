// Stand-in for Firebase's UserAgentPublisher (firebase-common, not served).
package app.libraryversion;

public interface VersionStringProvider {
    String getVersionString();
}
