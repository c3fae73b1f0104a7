package ads.core;

import androidx.annotation.Keep;
import android.os.Parcel;
import android.util.Base64;

import com.google.android.gms.ads.internal.client.AdRequestParcel;

import java.io.IOException;

@Keep
public class QueueSeed {
    public final AdRequestParcel adRequest;
    public final String url;
    public final int index;

    public QueueSeed(AdRequestParcel adRequestParcel, String str, int i) {
        this.adRequest = adRequestParcel;
        this.url = str;
        this.index = i;
    }

    public static QueueSeed parse(String str) throws IOException {
        String[] split = str.split("\u0000");
        if (split.length != 3) {
            throw new IOException("Incorrect field count for QueueSeed.");
        }
        Parcel obtain = Parcel.obtain();
        try {
            byte[] decode = Base64.decode(split[0], 0);
            String str2 = new String(decode, "UTF-8");
            int parseInt = Integer.parseInt(split[1]);
            byte[] decode2 = Base64.decode(split[2], 0);
            obtain.unmarshall(decode2, 0, decode2.length);
            obtain.setDataPosition(0);
            return new QueueSeed(AdRequestParcel.CREATOR.b(obtain), str2, parseInt);
        } catch (Throwable th) {
            throw new IOException("Malformed QueueSeed encoding.", th);
        } finally {
            obtain.recycle();
        }
    }
}
