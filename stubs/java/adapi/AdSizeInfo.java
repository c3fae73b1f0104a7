// Stand-in for the legacy AdMob AdSize (not served).
package adapi;

import adsize.SizeSpec;

public class AdSizeInfo {
    public static final AdSizeInfo BANNER = new AdSizeInfo(new SizeSpec(320, 50, "mb"));
    public static final AdSizeInfo IAB_MRECT = new AdSizeInfo(new SizeSpec(300, 250, "as"));
    public static final AdSizeInfo IAB_BANNER = new AdSizeInfo(new SizeSpec(468, 60, "as"));
    public static final AdSizeInfo IAB_LEADERBOARD = new AdSizeInfo(new SizeSpec(728, 90, "as"));
    public static final AdSizeInfo IAB_WIDE_SKYSCRAPER = new AdSizeInfo(new SizeSpec(160, 600, "as"));
    public static final AdSizeInfo SMART_BANNER = new AdSizeInfo(new SizeSpec(-1, -2, "mb"));

    public final SizeSpec size;

    public AdSizeInfo(SizeSpec size) {
        this.size = size;
    }
}
