// Stand-in for the measurement database (SQLite) (play-services-measurement, not served).
package app.analytics;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper {
    public final SQLiteDatabase db;
    public final Logger log = new Logger();

    public DatabaseHelper(SQLiteDatabase db) {
        this.db = db;
    }

    public void start() {
    }

    public void checkReady() {
    }

    public SQLiteDatabase getWritableDatabase() {
        return db;
    }

    public Logger logger() {
        return log;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void deleteUserAttribute(String appId, String name) {
        db.delete("user_attributes", "app_id=? and name=?", new String[]{appId, name});
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
