// Stand-in for the sign-in callback base (a play-services-base internal).
package signin;

import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbackBase {
    public abstract void onSignInComplete(zak response);
}
