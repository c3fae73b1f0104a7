// Stand-in for the measurement event parcel (EventParcel): name, params, origin, time (play-services-measurement, not served).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class zzag implements Parcelable {
    public static final Creator<zzag> CREATOR = new Creator<zzag>() {
        @Override
        public zzag createFromParcel(Parcel in) {
            return new zzag(in.readString(), new zzad(in.readBundle(zzag.class.getClassLoader())), in.readString(), in.readLong());
        }

        @Override
        public zzag[] newArray(int size) {
            return new zzag[size];
        }
    };

    public final String a;
    public final zzad b;
    public final String c;
    public final long d;

    public zzag(String name, zzad params, String origin, long timestamp) {
        this.a = name;
        this.b = params;
        this.c = origin;
        this.d = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeBundle(b != null ? b.a : new Bundle());
        out.writeString(c);
        out.writeLong(d);
    }

    @Override
    public String toString() {
        return "origin=" + c + ",name=" + a + ",params=" + (b != null ? b.a : null);
    }
}
