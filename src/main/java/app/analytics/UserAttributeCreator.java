/*
 * Parcelable creator that rebuilds a zzfu from a safe-parcel stream. It reads the object header to
 * find the end position, then loops over field headers, decoding each known field id into a local
 * and skipping unknown ones. After the loop it checks that reading stopped exactly at that end and
 * passes all eight locals to the zzfu constructor.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzfu;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserAttributeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        Long longValue = null;
        Float floatValue = null;
        String textValue = null;
        String extraText = null;
        Double doubleValue = null;
        // Fields absent from the parcel keep these defaults: null for the object fields, and 0 for
        // the version code and the timestamp.
        int versionCode = 0;
        long timestamp = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    // Field 4 is a nullable long: a declared size of 0 means null, 8 means a long
                    // follows, and any other size, such as 4, throws ParseException.
                    int size = SafeParcelReader.readSize(parcel, header);
                    if (size != 0) {
                        if (size != 8) throw new SafeParcelReader.ParseException("Expected size 8 got " + size, parcel);
                        longValue = Long.valueOf(parcel.readLong());
                        break;
                    } else {
                        longValue = null;
                        break;
                    }
                case 5:
                    floatValue = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 6:
                    textValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extraText = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    // Field 8 follows the same size rule for a nullable double.
                    int doubleSize = SafeParcelReader.readSize(parcel, header);
                    if (doubleSize != 0) {
                        if (doubleSize != 8) throw new SafeParcelReader.ParseException("Expected size 8 got " + doubleSize, parcel);
                        doubleValue = Double.valueOf(parcel.readDouble());
                        break;
                    } else {
                        doubleValue = null;
                        break;
                    }
                default:
                    // Unknown ids are skipped by their declared size, so a parcel with extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzfu(versionCode, name, timestamp, longValue, floatValue, textValue, extraText, doubleValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of i null slots for array unmarshalling.
        return new zzfu[i];
    }
}
