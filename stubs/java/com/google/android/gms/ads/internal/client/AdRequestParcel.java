// Stand-in for the Mobile Ads SDK's ad request parcel (not served): the fields the tree reads,
// written and read back in one fixed order.
package com.google.android.gms.ads.internal.client;

import android.location.Location;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class AdRequestParcel {
    public static final Creator CREATOR = new Creator();

    /** Birthday in epoch milliseconds. */
    public long b;
    /** 1 male, 2 female, anything else unknown. */
    public int d;
    public List<String> e;
    public boolean f;
    public Location k;

    public void writeToParcel(Parcel out) {
        out.writeLong(b);
        out.writeInt(d);
        out.writeInt(e != null ? 1 : 0);
        if (e != null) {
            out.writeStringList(e);
        }
        out.writeInt(f ? 1 : 0);
        out.writeParcelable(k, 0);
    }

    public static final class Creator {
        public AdRequestParcel b(Parcel in) {
            AdRequestParcel parcel = new AdRequestParcel();
            parcel.b = in.readLong();
            parcel.d = in.readInt();
            if (in.readInt() != 0) {
                parcel.e = new ArrayList<>();
                in.readStringList(parcel.e);
            }
            parcel.f = in.readInt() != 0;
            parcel.k = in.readParcelable(Location.class.getClassLoader());
            return parcel;
        }
    }
}
