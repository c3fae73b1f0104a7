// Stand-in for the Play services parcel helper (not served): a parcelable goes out as a presence flag
// and then its own fields.
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final int marker = 0;

    private ParcelUtils() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
