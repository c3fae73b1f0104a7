// Stand-in for the sign-in client (a play-services-base internal).
package auth;

import signin.SignInCallbackBase;

public interface SignInClient {
    void signIn(SignInCallbackBase callback);
}
