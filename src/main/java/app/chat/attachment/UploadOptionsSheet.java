/*
 * Bottom-sheet dialog that lets the user attach a picture to a chat room, from the camera or by
 * picking a document, and uploads the chosen file. Its views come from a lazily inflated binding.
 * onViewCreated forces the sheet fully expanded, records the host activity and wires the close,
 * gallery and camera icons to listeners. The permission, camera and document-picker launchers are
 * registered while the fragment is being constructed, and launchCamera stores its target in
 * pendingPhotoUri. uploadFile builds a multipart form holding the file and roomId, dismisses the
 * sheet and enqueues the request, and UploadCallback then delivers the result to onMessageSent.
 */
package app.chat.attachment;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import androidx.activity.result.contract.ActivityResultContracts;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.chat.entity.FileType;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.FragmentEventListener;
import app.listeners.ChatClickListenerGalleryAlt;
import app.listeners.PageClickListener;
import app.listeners.ScreenActionClickListener;
import app.network.ApiClient;

import kotlin.LazyKt;

import okhttp3.internal.Util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import callbacks.ChatImageResultCallback;

import okio.ByteString;

import bindings.SheetBinding;

import views.ViewFinder;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import handlers.ActivityResultHandler;

public final class UploadOptionsSheet extends BottomSheetDialogFragment {
    /**
     * Sent as the "roomId" form part and copied into each outgoing message; uploadFile null-checks
     * it, so it must not be null.
     */
    public final String roomId;
    /**
     * Receives the message JSON, the image URL and the msgId once an upload response carries data.
     */
    public final Function3<JSONObject, String, String, Unit> onMessageSent;

    /**
     * The binding is built on first getValue, which onCreateView triggers, so the layout is
     * inflated only once per sheet instance.
     */
    public final Lazy binding = LazyKt.lazy(new SheetBindingFactory(this));

    /**
     * Null until onViewCreated assigns it; UploadCallback reads it to show the failure toast.
     */
    public Context activity;

    @SuppressWarnings("unchecked")
    public UploadOptionsSheet(String roomId, Function3<? super JSONObject, ? super String, ? super String, Unit> onMessageSent) {
        this.roomId = roomId;
        this.onMessageSent = (Function3<JSONObject, String, String, Unit>) onMessageSent;
    }

    public final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};

    /**
     * registerForActivityResult must be called before the fragment is created, which is why each
     * launcher is a field initializer instead of being registered inside a click handler.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this));

    // URI sementara untuk hasil foto kamera
    public Uri pendingPhotoUri;
    /**
     * TakePicture writes the photo into the Uri passed to launch and reports success as a Boolean
     * to the listener.
     */
    public final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new FragmentEventListener(this));

    /**
     * OpenDocument is launched with an array of MIME types and returns the picked document's Uri,
     * or null when the user cancels.
     */
    public final ActivityResultLauncher<String[]> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ChatImageResultCallback(this));

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reading the lazy value here inflates the layout on the sheet's first view creation.
        return ((SheetBinding) binding.getValue()).root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = this.requireActivity();
        Dialog dialog = this.getDialog();

        BottomSheetDialog bottomSheetDialog = null;

        // getDialog may return null or some other Dialog type; instanceof is false for both, so
        // the behaviour setup is skipped.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        }

        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();

            if (behavior != null) {
                // With the collapsed state skipped, dragging down hides the sheet instead of
                // stopping half-way, and setState opens it fully at once.
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        SheetBinding binding = (SheetBinding) this.binding.getValue();
        binding.closeImageView.setOnClickListener(new ScreenActionClickListener(this));
        binding.ivGallery.setOnClickListener(new ChatClickListenerGalleryAlt(this));
        binding.ivCamera.setOnClickListener(new PageClickListener(this));
    }

    /**
     * Creates a uniquely named JPEG file in the app's external Pictures directory, exposes it
     * through the FileProvider, and launches the camera to write into it; the Uri is kept in
     * pendingPhotoUri so it outlives this call.
     */
    public final void launchCamera() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.requireContext()");
        File imageFile = null;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            Intrinsics.checkNotNullExpressionValue(timeStamp, "SimpleDateFormat(\"yyyyMMdd_HHmmss\").format(Date())");
            // createTempFile appends random digits after this prefix, so two photos taken in the
            // same second still get distinct files.
            String imageFileName = "JPEG_" + timeStamp + '_';
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when shared storage is unavailable; the IOException
            // thrown here goes through the catch below.
            if (storageDir == null) throw new IOException(" Can't get files dir");

            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            Intrinsics.checkNotNullExpressionValue(imageFile, "createTempFile(\n        \u2026     storageDir\n        )");
            File file = imageFile;
            // The authority must match a provider declared in the manifest, otherwise
            // getUriForFile throws IllegalArgumentException.
            pendingPhotoUri = FileProvider.getUriForFile(requireContext(), "com.elvarix.prodiahomeservicev2.fileprovider", file);
            cameraLauncher.launch(pendingPhotoUri, null);

        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown unchanged, so callers see the original
            // IOException although the method declares none.
            throw sneakyThrow(th);
        }
    }

    // uploads the file together with the room id as a multipart body
    public static final void uploadFile(UploadOptionsSheet sheet, File imageFile) {
        // The random UUID, UTF-8 encoded, becomes the boundary separating parts; its randomness
        // makes an accidental match inside the file bytes negligible.
        String boundary = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(boundary, "UUID.randomUUID().toString()");
        ByteString requestBody = ByteString.encodeUtf8(boundary);
        MediaType MULTIPART_FORM_DATA = MultipartBody.FORM;
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        MediaType MIXED;
        // MultipartBody.FORM is multipart/form-data, whose type is "multipart", as the check below
        // requires of the body's media type.
        MIXED = MultipartBody.FORM;
        Intrinsics.checkNotNullParameter(MIXED, "type");
        if (Intrinsics.areEqual(MIXED.type(), "multipart")) {
            String fileName = imageFile.getName();
            Intrinsics.checkNotNullExpressionValue(fileName, "name");
            // The MIME type is chosen from the lowercased text after the last dot: "photo.PNG"
            // gives "png" and the PNG type, "scan.pdf" gives PDF, and anything else, including a
            // name with no dot (empty extension), falls back to JPG.
            String extension = StringsKt.substringAfterLast(fileName, '.', "");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerExtension = extension.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerExtension, "this as java.lang.String).toLowerCase(locale)");
            parts.add(MultipartBody.Part.createFormData("file", imageFile.getName(), RequestBody.create(imageFile, MediaType.get(
                    Intrinsics.areEqual(lowerExtension,
                            "png") ? FileType.PNG.getMimeType() : Intrinsics.areEqual(
                            lowerExtension, "pdf") ? FileType
                            .PDF.getMimeType() : FileType.JPG.getMimeType())
            )));
            String roomIdValue = sheet.roomId;
            Intrinsics.checkNotNullParameter(roomIdValue, "value");
            // The roomId is sent as its UTF-8 bytes; offset 0 with the full length always passes
            // the offset check. The part has no filename and no content type, so the server
            // receives it as a plain form field.
            byte[] content = roomIdValue.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(content, "(this as java.lang.String).getBytes(charset)");
            int length = content.length;
            Util.checkOffsetAndCount(content.length, 0, length);
            parts.add(MultipartBody.Part.createFormData("roomId", null, RequestBody.create(
                    content, null, 0, length)));
            if (!(!parts.isEmpty())) {
                String message = "Multipart body must have at least one part.";
                throw new IllegalStateException(message.toString());
            } else {
                MultipartBody requestBodyUpload = new MultipartBody(requestBody, MIXED, Util.toImmutableList(parts));
                // The sheet is dismissed before the request is enqueued; UploadCallback keeps a
                // reference to this sheet and later reads its activity, roomId and onMessageSent
                // fields.
                sheet.dismiss();
                // enqueue runs the call asynchronously; on Android, Retrofit delivers the callback
                // on the main thread by default, which the toast in onFailure depends on.
                ApiClient.buildChatApi(sheet.requireActivity()).uploadChat(requestBodyUpload).enqueue(new UploadCallback(sheet));
            }
        } else {
            String message = "multipart != " + MIXED;
            throw new IllegalArgumentException(message.toString());
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lazy initializer that inflates fragment_chat_bottom_sheet without a parent and binds its six
     * views, throwing NullPointerException naming the first view that is missing.
     */
    private static final class SheetBindingFactory extends Lambda implements Function0  {

        UploadOptionsSheet sheet;

        SheetBindingFactory(UploadOptionsSheet sheet) {
            super(0);
            this.sheet = sheet;
        }

        @Override
        public Object invoke() {
            LayoutInflater layoutInflater = sheet.getLayoutInflater();
            // A null parent with attachToRoot false leaves the root without layout params from a
            // container; the dialog supplies the container later.
            View rootView = layoutInflater.inflate(R.layout.fragment_chat_bottom_sheet, null, false);

            // viewId is set before each lookup, so after a failed lookup it still holds the
            // missing id; if ivGallery is absent, for example, the message built below names
            // R.id.ivGallery.
            int viewId = R.id.closeImageView;
            ImageView closeImageView = (ImageView) ViewFinder.find(rootView, viewId);
            if (closeImageView != null) {
                viewId = R.id.ivCamera;
                ImageView ivCamera = (ImageView) ViewFinder.find(rootView, viewId);
                if (ivCamera != null) {
                    viewId = R.id.ivGallery;
                    ImageView ivGallery = (ImageView) ViewFinder.find(rootView, viewId);
                    if (ivGallery != null) {
                        viewId = R.id.titleTextView;

                        TextView titleTextView = (TextView) ViewFinder.find(rootView, viewId);
                        if (titleTextView != null) {
                            viewId = R.id.tvCameraLabel;

                            TextView tvCameraLabel = (TextView) ViewFinder.find(rootView, viewId);
                            if (tvCameraLabel != null) {
                                viewId = R.id.tvGalleryLabel;
                                TextView tvGalleryLabel = (TextView) ViewFinder.find(rootView, viewId);
                                if (tvGalleryLabel != null) {
                                    // This cast requires the layout's root element to be a
                                    // CoordinatorLayout, otherwise it throws ClassCastException.
                                    CoordinatorLayout root = (CoordinatorLayout) rootView;
                                    return new SheetBinding(root, closeImageView, ivCamera, ivGallery, titleTextView, tvCameraLabel, tvGalleryLabel);
                                }
                            }
                        }

                    }
                }
            }

            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public static final int DEFAULT_FLAGS = 0;

}
