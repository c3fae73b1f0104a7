package app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class ThemeColorUtils {
    public static int resolveViewColor(View view, int attrResId) {
        return w8.b_2.c(view.getContext(), attrResId, view.getClass().getCanonicalName());
    }

    public static int withAlphaFactor(int backgroundColor, int overlayColor, float alphaFactor) {
        // The overlay's own alpha is scaled and rounded before compositing. For example, alpha 200
        // with factor 0.5 becomes 100.
        return b0.a_2.c(b0.a_2.f(overlayColor, Math.round(((float) Color.alpha(overlayColor)) * alphaFactor)), backgroundColor);
    }

    public static int resolveAttrData(Context context, int attrResId, int defaultValue) {
        TypedValue value = w8.b_2.a(context, attrResId);
        return value != null ? value.data : defaultValue;
    }

    public static boolean isLightColor(int color) {
        // Color 0 is never treated as light.
        return color != 0 && b0.a_2.b(color) > 0.5d;
    }
}
