// Stand-in for the Mobile Ads SDK's AdSize (not served).
package adsize;

public class SizeSpec {
    public final int width;
    public final int height;
    public final String format;

    public SizeSpec(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }
}
