// Stand-in for Firebase's FirebaseApp, as far as the data-collection registrar reads it (firebase-common, not served).
package app.core;

public class DataCollectionConfig {
    public final boolean defaultApp;
    public final boolean dataCollectionDefaultEnabled;

    public DataCollectionConfig(boolean defaultApp, boolean dataCollectionDefaultEnabled) {
        this.defaultApp = defaultApp;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public boolean isDefault() {
        return defaultApp;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
