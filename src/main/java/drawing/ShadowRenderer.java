/*
 * Holds the paints and colors used to render a shadow. The constructor sets a black shadow color,
 * a transparent clear paint and a dithered fill paint that the edge paint copies. setShadowColor
 * derives three alpha variants of one color and gives shadowPaint the most opaque of them. The
 * static color arrays start zeroed, next to fixed position arrays of matching length.
 */
package drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer
{
    public static final int[] colors;

    public static final float[] positions;

    public static final int[] colorsFull;

    public static final float[] positionsFull;

    public final Path shadowPath = new Path();
    public Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint blurPaint;
    public final Paint edgePaint;
    public int colorStart;
    public int colorMid;
    public int colorEnd;

    static {
        colors = new int[3];

        positions = new float[] {
                        0.0F,
                        0.5F,
                        1.0F};

        colorsFull = new int[4];

        positionsFull = new float[] {
                        0.0F,
                        0.0F,
                        0.5F,
                        1.0F};
    }

    /**
     * setShadowColor can run before blurPaint exists because it only touches shadowPaint, which
     * its field initializer has already created.
     */
    public ShadowRenderer() {

        // Sets the three derived colors before any drawing.
        setShadowColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        Paint paint;

        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);

        blurPaint = paint;

        paint = new Paint(blurPaint);

        edgePaint = paint;
    }

    public void setShadowColor(int color) {
        // Derives the three colors from the same input, passing 68, 20 and 0 to setAlphaComponent.
        colorStart = ColorUtils.setAlphaComponent(color, 68);

        colorMid = ColorUtils.setAlphaComponent(color, 20);

        // With BLACK the three results are 0x44000000, 0x14000000 and the fully transparent
        // 0x00000000.
        colorEnd = ColorUtils.setAlphaComponent(color, 0);

        shadowPaint.setColor(colorStart);
    }
}
