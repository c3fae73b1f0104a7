package bottomnav;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.WeakHashMap;

import k0.a0_2;
import k0.e0_2;
import k0.x_2;

import s8.r_2;

public class BottomNavInsetsListener implements r_2.b_2 {

    @Override
    public e0_2 a(View view, e0_2 insets, r_2.c_2 initialPadding) {
        // The padding object is changed in place, so repeated calls add to it.
        initialPadding.d += insets.b();
        WeakHashMap<View, a0_2> animatorMap = x_2.a;
        boolean isRtl = (x_2.e_2.d(view) == 1);

        int left = insets.c();
        int right = insets.d();

        // When isRtl, insets.d() goes to padding a and insets.c() to padding c; otherwise the
        // reverse.
        initialPadding.a += isRtl ? right : left;
        initialPadding.c += isRtl ? left : right;

        x_2.e_2.k(
                view,
                initialPadding.a,
                initialPadding.b,
                initialPadding.c,
                initialPadding.d
        );

        // The insets are returned as received.
        return insets;
    }

    /**
     * The view argument is ignored.
     */
    public BottomNavInsetsListener(BottomNavigationView view) {}
}
