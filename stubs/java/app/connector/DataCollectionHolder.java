// Stand-in for Firebase analytics-connector's process-wide connector (firebase-analytics, not served).
package app.connector;

public class DataCollectionHolder {
    public static volatile DataCollectionHolder instance;
    public final Object client;

    public DataCollectionHolder(Object client) {
        this.client = client;
    }
}
