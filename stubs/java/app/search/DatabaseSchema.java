// Stand-in for the Android transport library's schema manager (com.google.android.datatransport
// ...SchemaManager, not served): only the migration step the app's migrations implement.
package app.search;

import android.database.sqlite.SQLiteDatabase;

/** Schema of the transport event database. */
public final class DatabaseSchema {

    /** One upgrade step of the schema. */
    public interface Migration {
        void migrate(SQLiteDatabase database);
    }

    private DatabaseSchema() {
    }
}
