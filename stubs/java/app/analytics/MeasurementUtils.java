// Stand-in for the measurement utilities: event building, campaign parsing, package hash (play-services-measurement, not served).
package app.analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzag;

public class MeasurementUtils {
    public zzag createEvent(String appId, String name, Bundle params, String origin, long timestamp) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Invalid conditional property event name");
        }
        return new zzag(name, new zzad(params != null ? new Bundle(params) : new Bundle()), origin, timestamp);
    }

    /** The utm_* parameters of the uri, without the prefix; null when there are none. */
    public Bundle parseCampaignParams(Uri uri) {
        Bundle campaign = new Bundle();
        for (String key : new String[]{"source", "medium", "campaign", "term", "content"}) {
            String value = uri.getQueryParameter("utm_" + key);
            if (value != null) {
                campaign.putString(key, value);
            }
        }
        return campaign.isEmpty() ? null : campaign;
    }

    public long getPackageHash(Context context, String packageName) {
        return packageName == null ? 0L : packageName.hashCode();
    }
}
