/*
 * Keeps one auth object per app key, plus a default g, each holding a current user c loaded from
 * store d when it is created. c sets or merges a user, b compares an incoming token with the
 * current user's token, and both can persist to d and notify. a builds an InternalTokenResult from
 * the current token and posts it to the main thread, first to the app object and then to each
 * registered b_2 listener.
 */
package com.google.firebase.auth;

import android.content.Context;

import androidx.annotation.Keep;

import ads.core.FirebaseAuthWrapper;
import ads.core.MainThreadExecutor;

import com.google.android.gms.internal.d3_2;
import com.google.android.gms.internal.e3_2;
import com.google.android.gms.internal.w2_2;
import com.google.android.gms.internal.y2_2;
import com.google.android.gms.internal.z2_2;
import com.google.android.gms.internal.zzanb;
import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.auth.api.model.GetTokenResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import q9.d_2;

import com.google.android.gms.common.internal.Preconditions;

public abstract class FirebaseAuth implements zzanb
{
    public static FirebaseAuth g;
    /**
     * Keyed by app.zzcnv(); read and written only inside the static synchronized method d.
     */
    public static Map<String, FirebaseAuth> f = new ArrayMap<>();

    public d_2 a;
    /**
     * CopyOnWriteArrayList lets the main-thread loop in a keep going while listeners are added or
     * removed from other threads.
     */
    public List<b_2> b;
    public d3_2 c;
    public e3_2 d;
    public MainThreadExecutor e;

    public interface b_2
    {
        void a(FirebaseAuth firebaseAuth);
    }

    public FirebaseAuth(d_2 app)
    {
        this(app, createApi(app), createStore(app));
    }

    public FirebaseAuth(d_2 app, w2_2 api, e3_2 store)
    {
        a = (d_2) Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(api);
        d = (e3_2) Preconditions.checkNotNull(store);
        b = new CopyOnWriteArrayList<>();
        e = MainThreadExecutor.instance;
        d3_2 storedUser = d.c();
        c = storedUser;
        if (storedUser != null)
        {
            // The user came from the store, so it is not written back, but listeners are notified.
            c(storedUser, false, true);
            GetTokenResponse storedToken = d.f(c);
            if (storedToken != null)
            {
                // The stored token is applied without persisting, so reading it does not rewrite
                // the store.
                b(c, storedToken, false);
            }
        }
    }

    private static w2_2 createApi(d_2 app)
    {
        app.a();
        String apiKey = app.c.a;
        z2_2.b_2.a_2 optionsBuilder = new z2_2.b_2.a_2(apiKey);
        z2_2.b_2 options = new z2_2.b_2(optionsBuilder.a);
        app.a();
        Context context = app.a;
        com.google.android.gms.common.api.Api<z2_2.b_2> api = z2_2.b;
        return new w2_2(context, options);
    }

    private static e3_2 createStore(d_2 app)
    {
        app.a();
        Context context = app.a;
        String name = app.zzcnv();
        return new e3_2(context, name, y2_2.a());
    }

    @Keep
    public static FirebaseAuth getInstance(d_2 app)
    {
        return d(app);
    }

    public void a(d3_2 user)
    {
        if (user != null)
        {
            String userId = user.b.a;
        }
        // A null user yields a token result with a null token.
        String token = user != null ? user.a.c : null;
        final InternalTokenResult tokenResult = new InternalTokenResult(token);
        // Posting puts the callbacks on the main thread after the current work: the app object
        // first, then listeners in registration order.
        e.handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                FirebaseAuth.this.a.zza(tokenResult);

                for (b_2 listener : FirebaseAuth.this.b)
                {
                    listener.a(FirebaseAuth.this);
                }
            }
        });
    }

    // One instance per app name; the first one created becomes the default instance.
    public static synchronized FirebaseAuth d(d_2 app)
    {
        FirebaseAuth auth = (FirebaseAuth) ((SimpleArrayMap) f).get(app.zzcnv());
        if (auth == null)
        {
            // FirebaseAuth is abstract, so FirebaseAuthWrapper is the concrete type created; it is
            // handed to app.zza before being cached.
            FirebaseAuthWrapper created = new FirebaseAuthWrapper(app);
            app.zza(created);
            if (g == null)
            {
                g = created;
            }
            ((SimpleArrayMap) f).put(app.zzcnv(), created);
            return created;
        }
        return auth;
    }

    // Listeners are notified when there is no current user or the same user's token changed.
    public void b(d3_2 user, GetTokenResponse getTokenResponse, boolean persist)
    {
        Preconditions.checkNotNull(user);
        Preconditions.checkNotNull(getTokenResponse);
        boolean changed;
        if (c != null)
        {
            String currentToken = c.a.c;
            String newToken = getTokenResponse.c;
            // Example: current id "u1", incoming "U1", tokens "t1" and "t2" count as changed; the
            // same token, a null current token or a different user id do not.
            changed = c.b.a.equalsIgnoreCase(user.b.a) && currentToken != null && !currentToken.equals(newToken);
        }
        else
        {
            changed = true;
        }
        if (changed)
        {
            if (c != null)
            {
                // The new response is passed to the existing current user, not to the user
                // argument.
                c.g(getTokenResponse);
            }
            a(c);
        }
        if (persist)
        {
            // Persists the user passed in, which may differ from c.
            d.b(user, getTokenResponse);
        }
    }

    public void c(d3_2 user, boolean persist, boolean notify)
    {
        Preconditions.checkNotNull(user);
        // The first user is kept as it is; later calls keep the same c and copy g and d from the
        // passed user.
        if (c == null)
        {
            c = user;
        }
        else
        {
            c.g = user.g;
            c.h(user.d);
        }
        if (persist) {
            // Persists c after the merge, not the raw argument.
            d.e(c);
        }
        if (notify) {
            a(c);
        }
    }
}
