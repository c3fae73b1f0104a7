package com.google.firebase.auth;

import android.content.Context;

import androidx.annotation.Keep;

import ads.core.s_2;
import ads.core.t_2;

import com.google.android.gms.internal.d3_2;
import com.google.android.gms.internal.e3_2;
import com.google.android.gms.internal.w2_2;
import com.google.android.gms.internal.y2_2;
import com.google.android.gms.internal.z2_2;
import com.google.android.gms.internal.zzanb;
import com.google.android.gms.internal.zzanc;
import com.google.firebase.auth.api.model.GetTokenResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import o.a_2;
import o.h_2;

import q9.d_2;

import t6.u_2;

public abstract class FirebaseAuth implements zzanb
{
    public static FirebaseAuth g;
    public static Map<String, FirebaseAuth> f = new a_2<>();

    public d_2 a;
    public List<b_2> b;
    public d3_2 c;
    public e3_2 d;
    public t_2 e;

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
        a = (d_2) u_2.zzy(app);
        u_2.zzy(api);
        d = (e3_2) u_2.zzy(store);
        b = new CopyOnWriteArrayList<>();
        e = t_2.b;
        d3_2 storedUser = d.c();
        c = storedUser;
        if (storedUser != null)
        {
            c(storedUser, false, true);
            GetTokenResponse storedToken = d.f(c);
            if (storedToken != null)
            {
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
        com.google.android.gms.common.api.a_2<z2_2.b_2> api = z2_2.b;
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
        String token = user != null ? user.a.c : null;
        final zzanc tokenResult = new zzanc(token);
        e.a.post(new Runnable()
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
        FirebaseAuth auth = (FirebaseAuth) ((h_2) f).get(app.zzcnv());
        if (auth == null)
        {
            s_2 created = new s_2(app);
            app.zza(created);
            if (g == null)
            {
                g = created;
            }
            ((h_2) f).put(app.zzcnv(), created);
            return created;
        }
        return auth;
    }

    // Listeners are notified when there is no current user or the same user's token changed.
    public void b(d3_2 user, GetTokenResponse getTokenResponse, boolean persist)
    {
        u_2.zzy(user);
        u_2.zzy(getTokenResponse);
        boolean changed;
        if (c != null)
        {
            String currentToken = c.a.c;
            String newToken = getTokenResponse.c;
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
                c.g(getTokenResponse);
            }
            a(c);
        }
        if (persist)
        {
            d.b(user, getTokenResponse);
        }
    }

    public void c(d3_2 user, boolean persist, boolean notify)
    {
        u_2.zzy(user);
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
            d.e(c);
        }
        if (notify) {
            a(c);
        }
    }
}
