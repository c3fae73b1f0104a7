/*
 * Converts java.sql.Time values to and from JSON strings in the "hh:mm:ss a" pattern, a 12-hour
 * clock with an AM/PM marker. The factory hands Gson a new adapter only for the exact
 * java.sql.Time class. Each adapter owns one SimpleDateFormat, which keeps mutable parse state, so
 * read and write both lock on the adapter.
 */
package lanrara;

import java.sql.Time;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/** Adapt a {@code java.sql.Time}. Although this class appears stateless, it is not. */
public final class TimeAdapter extends TypeAdapter<Time> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new TimeAdapter() : null;
    }
  };

  /**
   * Default locale and time zone apply, so the AM/PM marker text depends on the device.
   */
  public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private TimeAdapter() {
  }

  @Override public Time read(JsonReader reader) throws IOException {
    synchronized (this) {
      // JSON null is consumed and returned as a null Time.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      try {
        // Only time fields are parsed, so the result falls on day zero of the epoch in the default
        // zone; for example "02:30:00 PM" becomes 14:30 local time on that day.
        java.util.Date utilDate = format.parse(reader.nextString());
        return new Time(utilDate.getTime());
      } catch (ParseException e) {
        // Parse failures surface as JsonSyntaxException, the same as other malformed input.
        throw new JsonSyntaxException(e);
      }
    }
  }

  @Override public void write(JsonWriter out, Time value) throws IOException {
    synchronized (this) {
      // A null value is written as JSON null.
      out.value(value == null ? null : format.format(value));
    }
  }
}
