/*
 * Builds the Profile tab. After the view exists, onViewCreated resolves the officer from the
 * arguments, falling back to the session. It fills the card's texts, sets up the retry dialog and
 * button listeners, then starts the spinner and requests the photo by officerId. ProfileCallback
 * reads loader, retryDialog and profilePic back from this fragment, so these must be assigned
 * before the request is sent.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.profile.ProfileActivity;

import java.util.HashMap;

import account.AccountMenu;
import app.dialog.MessageDialog;
import app.listeners.ActivityClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.DialogClickListener;
import app.listeners.MultiActionClickListener;
import app.network.ApiClient;
import session.SessionManager;

/**
 * The Profile tab of Home: the officer's card (photo from get_pic_by_nik), and buttons to the
 * logbook, the surat jalan history and logout. Arguments nik, outletId and name (as every tab
 * gets); without them the session's values are used.
 */
public final class ProfileFragment extends Fragment {
    /**
     * Set in onViewCreated from the outletId argument or the session.
     */
    public String outletId;
    /**
     * The nik; used as the key of the photo request.
     */
    public String officerId;
    public String officerName;
    /**
     * Always taken from the session; no argument overrides it.
     */
    public String outletName;
    /**
     * Wraps the card's progressBar; created in onViewCreated before the request that stops it.
     */
    public Loader loader;
    /** Shown when the profile could not be loaded; its button asks again. */
    public MessageDialog retryDialog;
    public ImageView profilePic;
    public AccountMenu accountMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Session values are the defaults for the three arguments below.
        HashMap<String, String> user = new SessionManager(requireContext()).getUserDetails();
        // An empty Bundle stands in when there are no arguments, so each getString falls back to
        // its session default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Bundle.getString with a default returns it when the key is absent or mapped to null.
        officerId = args.getString("nik", user.get(SessionManager.KEY_NIK));
        outletId = args.getString("outletId", user.get(SessionManager.KEY_OUTLET_ID));
        officerName = args.getString("name", user.get(SessionManager.KEY_NAME));
        outletName = user.get(SessionManager.KEY_OUTLET_NAME);

        ((TextView) view.findViewById(R.id.text_name)).setText(officerName);
        ((TextView) view.findViewById(R.id.text_nik)).setText(officerId);
        ((TextView) view.findViewById(R.id.text_outlet_name)).setText(outletName);
        profilePic = view.findViewById(R.id.iv_profilePic);
        // Must exist before the request at the end of this method, since its callback calls
        // loader.stop.
        loader = new Loader(view.findViewById(R.id.progressBar));

        // Configured here but only shown by ProfileCallback when the photo could not be loaded.
        retryDialog = new MessageDialog(requireContext());
        retryDialog.title = "Profil gagal dimuat.";
        retryDialog.confirmText = "Coba Lagi";
        retryDialog.confirmListener = new DialogClickListener(this);

        // The logout button hands this menu to its listener.
        accountMenu = new AccountMenu(requireActivity());
        view.findViewById(R.id.cardProfile).setOnClickListener(v -> startActivity(new Intent(requireContext(), ProfileActivity.class)));
        view.findViewById(R.id.btnLogbook).setOnClickListener(new ButtonClickListener(this));
        view.findViewById(R.id.btnSuratJalan).setOnClickListener(new MultiActionClickListener(this));
        view.findViewById(R.id.btnLogout).setOnClickListener(new ActivityClickListener(accountMenu));

        // Shown before the request is sent; ProfileCallback hides it on every path that passes its
        // view check.
        loader.start();
        // The photo is looked up by officerId, which may come from the arguments or the session.
        ApiClient.buildLegacyApi(requireContext()).getProfilePicture(officerId).enqueue(new ProfileCallback(this));
    }

    /** The loading spinner of the profile card. */
    public static final class Loader {
        /**
         * Visibility is toggled with VISIBLE and GONE, so the hidden spinner takes no space.
         */
        public final ProgressBar progressBar;

        public Loader(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public void start() {
            progressBar.setVisibility(View.VISIBLE);
        }

        public void stop() {
            progressBar.setVisibility(View.GONE);
        }
    }
}
