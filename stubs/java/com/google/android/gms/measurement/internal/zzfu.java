// Stand-in for the measurement user attribute parcel (UserAttributeParcel) (play-services-measurement, not served).
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzfu implements Parcelable {
    public static final Creator<zzfu> CREATOR = new Creator<zzfu>() {
        @Override
        public zzfu createFromParcel(Parcel in) {
            return (zzfu) new app.analytics.UserAttributeCreator().createFromParcel(in);
        }

        @Override
        public zzfu[] newArray(int size) {
            return new zzfu[size];
        }
    };

    public final int a;
    public final String b;
    public final long c;
    public final Long d;
    public final Float e;
    public final String f;
    public final String g;
    public final Double h;

    public zzfu(String name, long timestamp, Object value, String origin) {
        this(2, name, timestamp, value instanceof Long ? (Long) value : value instanceof Integer ? Long.valueOf((Integer) value) : null,
                null, value instanceof String ? (String) value : null, origin, value instanceof Double ? (Double) value : null);
    }

    public zzfu(int versionCode, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.a = versionCode;
        this.b = name;
        this.c = timestamp;
        this.d = longValue;
        this.e = floatValue;
        this.f = stringValue;
        this.g = origin;
        this.h = doubleValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The SafeParcel layout UserAttributeCreator reads: ids 1..8. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, a);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, b, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(out, 3, c);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLongObject(out, 4, d, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeFloatObject(out, 5, e, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 6, f, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 7, g, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeDoubleObject(out, 8, h, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
    }
}
