package app.search;

import android.database.sqlite.SQLiteDatabase;

/**
 * Migration between contexts and extras
 *
 * <p>Adds an extras column to the transport contexts and replaces the index on backend name and
 * priority with a unique index that also covers the extras.
 */
public final class ContextsExtrasMigration implements DatabaseSchema.Migration {
    public static final ContextsExtrasMigration INSTANCE = new ContextsExtrasMigration();

    @Override
    public final void migrate(SQLiteDatabase database) {
        // Existing rows get null extras.
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // SQLite treats NULLs as distinct in a unique index, so existing rows sharing backend and
        // priority do not violate it.
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }

}
