/*
 * Holds the views of the attachment options sheet: the close icon, the camera and gallery icons
 * with their labels, and the title. They are fixed at construction so the sheet can attach its
 * click handlers to them.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_chat_bottom_sheet (the attachment options sheet). */
public final class SheetBinding implements ViewBinding {
    /**
     * getRoot returns this CoordinatorLayout as the sheet's content view.
     */
    public final CoordinatorLayout root;
    public final ImageView closeImageView;
    public final ImageView ivCamera;
    public final ImageView ivGallery;
    public final TextView titleTextView;
    public final TextView tvCameraLabel;
    public final TextView tvGalleryLabel;

    public SheetBinding(CoordinatorLayout root, ImageView closeImageView, ImageView ivCamera, ImageView ivGallery,
                        TextView titleTextView, TextView tvCameraLabel, TextView tvGalleryLabel) {
        this.root = root;
        this.closeImageView = closeImageView;
        this.ivCamera = ivCamera;
        this.ivGallery = ivGallery;
        this.titleTextView = titleTextView;
        this.tvCameraLabel = tvCameraLabel;
        this.tvGalleryLabel = tvGalleryLabel;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
