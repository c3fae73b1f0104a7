// Stand-in for Firebase's FirebaseApp: name, context, options and the token listeners (not served).
package q9;

import android.content.Context;

import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.auth.FirebaseAuth;

public class d_2 {
    public final Context a;
    public final Options c;
    public final String name;
    public boolean deleted;
    public FirebaseAuth auth;
    public InternalTokenResult lastToken;

    public d_2(Context context, String name, String apiKey) {
        this.a = context;
        this.name = name;
        this.c = new Options(apiKey);
    }

    /** Throws once the app is deleted. */
    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String zzcnv() {
        return name;
    }

    public void zza(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void zza(InternalTokenResult token) {
        this.lastToken = token;
    }

    /**
     * Holds only the API key; Firebase's FirebaseOptions also requires a non-empty application id.
     */
    public static final class Options {
        public final String a;

        public Options(String apiKey) {
            this.a = apiKey;
        }
    }
}
