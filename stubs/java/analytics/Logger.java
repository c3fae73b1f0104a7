// Stand-in for Google Analytics v4's Logger (not served).
package analytics;

public interface Logger {
    int getLogLevel();

    void error(String message);

    void info(String message);
}
