package ads.core;

import androidx.annotation.Keep;
import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdSizeParcel;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import adapi.AdErrorCode;
import adapi.AdSizeInfo;
import adapi.Gender;
import adsize.SizeSpec;
import mediation.MediationAdRequest;

/**
 * Utility class for converting between ad mediation types and their parcels.
 */
@Keep
public final class ParcelConverter {

	/**
	 * Get the ad size for an AdSizeParcel, using standard ad size values when
	 * appropriate.
	 */
	public static AdSizeInfo toAdSize(AdSizeParcel parcel) {
		// Order matters: the first standard size whose width and height both match is returned, so
		// a later entry with the same dimensions is never chosen.
		AdSizeInfo[] standardSizes = {AdSizeInfo.BANNER, AdSizeInfo.IAB_MRECT, AdSizeInfo.IAB_BANNER,
				AdSizeInfo.IAB_LEADERBOARD, AdSizeInfo.IAB_WIDE_SKYSCRAPER, AdSizeInfo.SMART_BANNER};

		for (int i = 0; i < standardSizes.length; i++) {
			if (standardSizes[i].size.width == parcel.f
					&& standardSizes[i].size.height == parcel.c) {
				return standardSizes[i];
			}
		}

		// With no match, a custom size is built that also carries parcel.b.
		return new AdSizeInfo(new SizeSpec(parcel.f,
				parcel.c,
				parcel.b));
	}

	/**
	 * Convert an error code to its integer value, matched by the enum's ordinal.
	 */
	public static int toErrorCode(AdErrorCode errorCode) {
		// Ordinals 0, 1 and 2 map to 1, 3 and 2, and every later constant maps to 0. Reordering
		// AdErrorCode therefore changes the codes.
		switch (errorCode.ordinal()) {
			case 0:
				return 1;
			case 1:
				return 3;
			case 2:
				return 2;
			default:
				return 0;
		}
	}

	/**
	 * Get the mediation request for an AdRequestParcel.
	 */
	public static MediationAdRequest toAdRequest(AdRequestParcel parcel) {
		Set<String> keywords = null;
		if (parcel.e != null) {
			// Keywords are copied into a set, which drops duplicates. A null list stays null
			// rather than becoming an empty set.
			keywords = new HashSet<String>(parcel.e);
		}
		MediationAdRequest req = new MediationAdRequest(
				new Date(parcel.b),
				toGender(parcel.d),
				keywords,
				parcel.f,
				parcel.k);
		return req;
	}

	/**
	 * Convert an integer gender value to a Gender value.
	 */
	private static Gender toGender(int gender) {
		// Only 1 and 2 are recognised; any other value, including 0 or a negative, maps to
		// UNKNOWN.
		switch (gender) {
			case 1:
				return Gender.MALE;
			case 2:
				return Gender.FEMALE;
			default:
				return Gender.UNKNOWN;
		}
	}

}
