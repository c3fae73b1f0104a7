/*
 * Handles the photo reply for ProfileFragment, reading and writing its loader, retryDialog and
 * profilePic. Both callbacks do nothing once the fragment has lost its activity or view; otherwise
 * they stop the spinner first, then pick relogin, retry or showing the photo.
 */
package app.profile;

import com.bumptech.glide.Glide;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.ProfilePicture;
import com.elvarix.prodiahomeservicev2.model.ProfilePictureResponse;

import appsupport.JwtUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of get_pic_by_nik for the Profile tab: the photo goes into the card; a failed call offers
 * a retry, an expired session the relogin dialog.
 */
public final class ProfileCallback implements Callback<ProfilePictureResponse> {
    public final ProfileFragment fragment;

    public ProfileCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ProfilePictureResponse> call, Response<ProfilePictureResponse> response) {
        if (fragment.getActivity() == null || fragment.getView() == null) {
            return;
        }
        // Stopped before branching, so every outcome past the guard hides the spinner.
        fragment.loader.stop();
        if (!response.isSuccessful()) {
            // Any non-2xx reply leads to the relogin dialog rather than the retry dialog.
            JwtUtils.showReloginDialog(fragment.requireActivity());
            return;
        }
        ProfilePictureResponse body = response.body();
        // A null body, an empty list or a status other than SUCCESS all offer a retry. The
        // literal-first equals also covers a null status.
        if (body == null || body.getProfilePictures().isEmpty() || !"SUCCESS".equals(body.getProfilePictures().get(0).getStatus())) {
            fragment.retryDialog.show();
            return;
        }
        ProfilePicture picture = body.getProfilePictures().get(0);
        // Glide.with(fragment) ties the load to the fragment's lifecycle; the outline icon shows
        // until the photo arrives, then the photo is cropped to a circle.
        Glide.with(fragment).load(picture.getPic())
                .placeholder(R.drawable.ic_person_outline_black_24dp)
                .circleCrop()
                .into(fragment.profilePic);
    }

    @Override
    public void onFailure(Call<ProfilePictureResponse> call, Throwable t) {
        if (fragment.getActivity() == null || fragment.getView() == null) {
            return;
        }
        fragment.loader.stop();
        // A call that produced no reply only offers a retry.
        fragment.retryDialog.show();
    }
}
