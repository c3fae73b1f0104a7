/*
 * Resolves Material theme attributes for views and contexts and performs simple colour math. Two
 * methods differ on a missing attribute: resolveViewColor throws, while resolveAttrData falls back
 * to a default. The other two methods blend an overlay with scaled alpha onto a background and
 * classify colours as light by luminance.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeColorUtils {
    public static int resolveViewColor(View view, int attrResId) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attrResId, view.getClass().getCanonicalName());
    }

    public static int withAlphaFactor(int backgroundColor, int overlayColor, float alphaFactor) {
        // The overlay's own alpha is scaled before compositing, so alpha 200 with a factor of 0.5
        // becomes 100 over the background.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(((float) Color.alpha(overlayColor)) * alphaFactor)), backgroundColor);
    }

    public static int resolveAttrData(Context context, int attrResId, int defaultValue) {
        TypedValue value = MaterialAttributes.resolve(context, attrResId);
        return value != null ? value.data : defaultValue;
    }

    public static boolean isLightColor(int color) {
        // A colour of 0 is never light, and otherwise relative luminance must exceed 0.5.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
    }
}
