/*
 * Mutable holder with public fields for one ad request's inputs and its t8_2 response: unit id,
 * content URL, JSON data, location, keywords, request parcel and two extras bundles.
 */
package ads.core;

import androidx.annotation.Keep;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.internal.t8_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Keep
public class AdRequestHolder {

	public String adUnitId;
	public String contentUrl;
	/**
	 * jsonData and keywords start as empty objects rather than null, so callers can add to them
	 * without a check.
	 */
	public JSONObject jsonData = new JSONObject();
	public Location location;
	public List<String> keywords = new ArrayList<String>();
	public AdRequestInfoParcel requestInfo;
	public Bundle extras;
	public Bundle networkExtras;
	public t8_2 adResponse;
}
