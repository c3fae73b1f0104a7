/*
 * Adds a nullable payload_encoding text column to the events table as one step of the database
 * schema migrations.
 */
package app.search;

import android.database.sqlite.SQLiteDatabase;

/**
 * Migration to enable support for encodings in the database.
 */
public final class EventsPayloadEncodingMigration implements DatabaseSchema.Migration {
    public static final EventsPayloadEncodingMigration INSTANCE = new EventsPayloadEncodingMigration();

    public EventsPayloadEncodingMigration() {
    }

    @Override
    public final void migrate(SQLiteDatabase database) {
        // Rows already in the table get NULL in the new column, so readers must cope with a
        // missing encoding.
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }

}
