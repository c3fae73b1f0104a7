/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern for Gson.
 * The factory hands Gson a new adapter only when the requested raw type is exactly java.sql.Date.
 * Each adapter owns one SimpleDateFormat, which keeps mutable parse state, so read and write both
 * lock on the adapter while using it.
 */
package lanrara;

import java.sql.Date;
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

/** Adapt a {@code java.sql.Date}. Although this class appears stateless, it is not. */
public final class DateAdapter extends TypeAdapter<Date> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // Exact class comparison, so subclasses of java.sql.Date are not matched; returning null
      // lets Gson try its other factories.
      return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateAdapter() : null;
    }
  };

  /**
   * Built with the default locale and time zone, so month names and day boundaries follow the
   * device settings.
   */
  public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  private DateAdapter() {
  }

  @Override public Date read(JsonReader reader) throws IOException {
    synchronized (this) {
      // JSON null is consumed and mapped to a null Date, leaving the reader past the token.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }

      try {
        // DateFormat.parse(String) reads from the start and ignores trailing text; the parsed
        // millisecond value is copied into a java.sql.Date.
        java.util.Date utilDate = format.parse(reader.nextString());
        return new Date(utilDate.getTime());
      } catch (ParseException e) {
        // Wrapping ParseException makes Gson report malformed JSON rather than an unchecked parse
        // error.
        throw new JsonSyntaxException(e);
      }
    }
  }

  @Override public void write(JsonWriter out, Date value) throws IOException {
    synchronized (this) {
      // A null value is written as JSON null.
      out.value(value == null ? null : format.format(value));
    }
  }
}
