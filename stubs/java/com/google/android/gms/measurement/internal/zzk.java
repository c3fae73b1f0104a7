// Stand-in for the measurement app metadata parcel (AppMetadata) (play-services-measurement, not served).
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzk implements Parcelable {
    public static final Creator<zzk> CREATOR = new Creator<zzk>() {
        @Override
        public zzk createFromParcel(Parcel in) {
            return new zzk(in.readString(), in.readString(), in.readString(), in.readLong(), in.readString(), in.readLong(), in.readLong(),
                    in.readString(), in.readInt() != 0, in.readInt() != 0, in.readString(), in.readLong(), in.readLong(), in.readInt(),
                    in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readString());
        }

        @Override
        public zzk[] newArray(int size) {
            return new zzk[size];
        }
    };

    public final String a;
    public final String b;
    public final String c;
    public final long d;
    public final String e;
    public final long f;
    public final long g;
    public final String s;
    public final boolean h;
    public final boolean i;
    public final String j;
    public final long k;
    public final long m;
    public final int n;
    public final boolean o;
    public final boolean p;
    public final boolean q;
    public final String r;

    public zzk(String packageName, String appId, String versionName, long versionCode, String installer, long gmpVersion, long devCertHash,
               String healthMonitor, boolean measurementEnabled, boolean firstOpen, String adMobAppId, long dynamiteVersion,
               long installTime, int appType, boolean adIdReporting, boolean ssaidCollection, boolean deferredAnalytics, String instanceId) {
        this.a = packageName;
        this.b = appId;
        this.c = versionName;
        this.d = versionCode;
        this.e = installer;
        this.f = gmpVersion;
        this.g = devCertHash;
        this.s = healthMonitor;
        this.h = measurementEnabled;
        this.i = firstOpen;
        this.j = adMobAppId;
        this.k = dynamiteVersion;
        this.m = installTime;
        this.n = appType;
        this.o = adIdReporting;
        this.p = ssaidCollection;
        this.q = deferredAnalytics;
        this.r = instanceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
        out.writeString(c);
        out.writeLong(d);
        out.writeString(e);
        out.writeLong(f);
        out.writeLong(g);
        out.writeString(s);
        out.writeInt(h ? 1 : 0);
        out.writeInt(i ? 1 : 0);
        out.writeString(j);
        out.writeLong(k);
        out.writeLong(m);
        out.writeInt(n);
        out.writeInt(o ? 1 : 0);
        out.writeInt(p ? 1 : 0);
        out.writeInt(q ? 1 : 0);
        out.writeString(r);
    }
}
