// Stand-in for the measurement conditional user property parcel (play-services-measurement, not served).
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzo implements Parcelable {
    public static final Creator<zzo> CREATOR = new Creator<zzo>() {
        @Override
        public zzo createFromParcel(Parcel in) {
            // Only the plain fields cross the parcel, so the property and the three events always
            // come back null, where the library's parcel carries them too.
            return new zzo(in.readString(), in.readString(), null, in.readLong(), in.readInt() != 0, in.readString(), null, in.readLong(), null, in.readLong(), null);
        }

        @Override
        public zzo[] newArray(int size) {
            return new zzo[size];
        }
    };

    public final String appId;
    public final String origin;
    public final zzfu property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final zzag timedOutEvent;
    public final long triggerTimeout;
    public final zzag triggeredEvent;
    public final long timeToLive;
    public final zzag expiredEvent;

    public zzo(String appId, String origin, zzfu property, long creationTimestamp, boolean active, String triggerEventName,
               zzag timedOutEvent, long triggerTimeout, zzag triggeredEvent, long timeToLive, zzag expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appId);
        out.writeString(origin);
        out.writeLong(creationTimestamp);
        out.writeInt(active ? 1 : 0);
        out.writeString(triggerEventName);
        out.writeLong(triggerTimeout);
        out.writeLong(timeToLive);
    }
}
