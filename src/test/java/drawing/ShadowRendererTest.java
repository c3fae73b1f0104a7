/*
 * Checks the renderer's three default shadow colours, black at alphas 0x44, 0x14 and 0x00, and
 * that setShadowColor keeps each alpha while taking the new colour's RGB, so red gives 0x44FF0000
 * in the paint and 0x14FF0000 as the middle colour.
 */
package drawing;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShadowRendererTest {

    @Test
    public void shadowColorFadesThroughThreeAlphas() {
        ShadowRenderer renderer = new ShadowRenderer();
        assertEquals(0x44000000, renderer.colorStart);
        assertEquals(0x14000000, renderer.colorMid);
        assertEquals(0x00000000, renderer.colorEnd);
        renderer.setShadowColor(Color.RED);
        assertEquals(0x44FF0000, renderer.shadowPaint.getColor());
        assertEquals(0x14FF0000, renderer.colorMid);
    }
}
