/*
 * Holds the two views of the date separator that chat rows include, so a row can show or hide its
 * date header. bind looks up the one required child, then casts the given view itself to the root,
 * so the binding is built only when both hold.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvarix.prodiahomeservicev2.R;

import views.ViewFinder;

/**
 * View binding of the chat date separator (layout item_date_separator, included in every chat row
 * under the id "included").
 */
public final class ItemDateSeparatorBinding implements ViewBinding {
    /**
     * The separator's root is the view that bind receives, and getRoot returns it.
     */
    public final ConstraintLayout clDateSeparator;
    public final TextView tvDateSeparator;

    public ItemDateSeparatorBinding(ConstraintLayout clDateSeparator, TextView tvDateSeparator) {
        this.clDateSeparator = clDateSeparator;
        this.tvDateSeparator = tvDateSeparator;
    }

    /**
     * view must be the separator's root ConstraintLayout, or the cast on the return throws
     * ClassCastException. The child is checked first, so a missing tvDateSeparator fails with a
     * NullPointerException naming its resource before any cast.
     */
    public static ItemDateSeparatorBinding bind(View view) {
        TextView tvDateSeparator = (TextView) ViewFinder.findChildViewById(view, R.id.tvDateSeparator);
        if (tvDateSeparator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvDateSeparator)));
        }
        return new ItemDateSeparatorBinding((ConstraintLayout) view, tvDateSeparator);
    }

    @Override
    public ConstraintLayout getRoot() {
        return clDateSeparator;
    }
}
