/*
 * Serializes java.sql.Timestamp by delegating to whatever adapter the same Gson instance has for
 * java.util.Date, converting its read result back into a Timestamp. The factory looks that adapter
 * up when Gson first asks for Timestamp, so Timestamps follow whichever date format that Gson is
 * configured with.
 */
package lanrara;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Adapt a {@code java.sql.Timestamp}. This adapter delegates to the
 * enclosing GSON's date adapter at {@link java.util.Date}.
 */
public class TimestampAdapter extends TypeAdapter<Timestamp> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") public <T> TypeAdapter<T> create(
        Gson gson, TypeToken<T> typeToken) {
      if (typeToken.getRawType() == Timestamp.class) {
        // Resolved through the enclosing Gson, so any registered custom date handling also applies
        // to Timestamps.
        TypeAdapter<Date> dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
        return (TypeAdapter<T>) new TimestampAdapter(dateAdapter);
      } else {
        return null;
      }
    }
  };

  public final TypeAdapter<Date> dateAdapter;

  private TimestampAdapter(TypeAdapter<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override public Timestamp read(JsonReader in) throws IOException {
    Date date = dateAdapter.read(in);
    // The Timestamp is rebuilt from the Date's milliseconds, so it holds no more than millisecond
    // precision; null passes through.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonWriter out, Timestamp value) throws IOException {
    // Timestamp extends java.util.Date, so it goes straight to the date adapter, including null.
    dateAdapter.write(out, value);
  }
}
