/*
 * Detects at class load whether the java.sql types exist and, if they do, publishes the three sql
 * adapter factories plus two DateType strategies that rebuild java.sql.Date or Timestamp from a
 * parsed java.util.Date. When the class is absent, all three factories are set to null and both
 * strategies stay null, so SQL_TYPES_SUPPORTED should be checked before using them.
 */
package lanrara;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

public final class SqlTypeFactories {
  public static final boolean SQL_TYPES_SUPPORTED;

  public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> DATE_STRATEGY;
  public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> TIMESTAMP_STRATEGY;

  public static final TypeAdapterFactory TIMESTAMP_FACTORY;
  public static TypeAdapterFactory DATE_FACTORY;
  public static TypeAdapterFactory TIME_FACTORY;

  static {
    boolean sqlTypesSupported;
    // Class.forName throws ClassNotFoundException on platforms without java.sql; catching it
    // records false instead of failing class initialization.
    try { Class.forName("java.sql.Date"); sqlTypesSupported = true; } catch (ClassNotFoundException e) { sqlTypesSupported = false; }
    SQL_TYPES_SUPPORTED = sqlTypesSupported;
    if (SQL_TYPES_SUPPORTED) {
      DATE_STRATEGY = new DefaultDateTypeAdapter.DateType<Date>(Date.class) {
        @Override public Date deserialize(java.util.Date value) {
          // Only the millisecond value is carried over; both strategies work the same way.
          return new Date(value.getTime());
        }
      };
      TIMESTAMP_STRATEGY = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
        @Override public Timestamp deserialize(java.util.Date value) {
          return new Timestamp(value.getTime());
        }
      };
      DATE_FACTORY = DateAdapter.FACTORY;
      TIME_FACTORY = TimeAdapter.FACTORY;
      TIMESTAMP_FACTORY = TimestampAdapter.FACTORY;
    } else {
      TIMESTAMP_FACTORY = null;
      DATE_FACTORY = null;
      TIME_FACTORY = null;
    }
  }
}
