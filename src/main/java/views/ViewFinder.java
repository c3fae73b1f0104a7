package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups for the hand-written bindings: a child view of a bound layout by id, or null when
 * the layout has no such view (the caller then names the missing id).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
