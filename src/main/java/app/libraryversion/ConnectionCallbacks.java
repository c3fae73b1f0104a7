/*
 * One class with several roles, chosen by the constructor and recorded in kind. The no-arg
 * constructor holds a HashSet used as the shared version set. Another holds a j_2 for the
 * connection callbacks, another a collection used as a task continuation, and the last a string
 * shown in angle brackets. The connection methods cast value to j_2 and do all their work between
 * its l.lock() and l.unlock(); getVersions reads value as a Set, and then copies it as a
 * Collection. A method called on an instance of the wrong kind fails with ClassCastException.
 */
package app.libraryversion;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import client.tasks.ConnectedListener;

public class ConnectionCallbacks implements ConnectedListener, Continuation {
    /**
     * LibraryVersionRegistrar fills this field lazily with the no-arg kind. volatile lets its
     * double-checked locking publish the object safely.
     */
    public static volatile ConnectionCallbacks instance;
    // Tells which constructor was used and so what value holds.
    public final int kind;
    public final Object value;

    public ConnectionCallbacks() {
        this.kind = 0;
        // The set is a plain mutable HashSet. getVersions hands out a read-only view of it, not a
        // copy.
        this.value = new HashSet();
    }

    public ConnectionCallbacks(j_2 client) {
        this.kind = 1;
        this.value = client;
    }

    public ConnectionCallbacks(String str) {
        this.kind = 3;
        this.value = str;
    }

    public ConnectionCallbacks(Collection collection) {
        this.kind = 2;
        this.value = collection;
    }

    @Override
    public void onConnected(Bundle bundle) {
        ((j_2) this.value).l.lock();
        try {
            j_2 client = (j_2) this.value;
            Bundle hint = client.h;
            // The first non-null bundle becomes h. Later bundles are merged into it, with repeated
            // keys overwritten, and a null bundle leaves h as it is.
            if (hint == null) {
                client.h = bundle;
            } else if (bundle != null) {
                hint.putAll(bundle);
            }
            ((j_2) this.value).i = ConnectionResult.RESULT_SUCCESS;
            // After i is set to RESULT_SUCCESS, the static j_2.k is handed the same j_2 while the
            // lock is still held.
            j_2.k((j_2) this.value);
        } finally {
            ((j_2) this.value).l.unlock();
        }
    }

    @Override
    public void onConnectionSuspended(int i, boolean flag) {
        ((j_2) this.value).l.lock();
        try {
            j_2 client = (j_2) this.value;
            // If k is clear and j is non-null with isSuccess() true, k is set and i goes to d. The early
            // return then leaves j and i untouched. Every other path clears k, passes (i, flag) to
            // b, and resets j and i.
            if (!client.k) {
                ConnectionResult result = client.j;
                if (result != null && result.isSuccess()) {
                    ((j_2) this.value).k = true;
                    ((j_2) this.value).d.l(i);
                    return;
                }
            }
            ((j_2) this.value).k = false;
            ((j_2) this.value).b.b(i, flag);
            ((j_2) this.value).j = null;
            ((j_2) this.value).i = null;
        } finally {
            ((j_2) this.value).l.unlock();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ((j_2) this.value).l.lock();
        try {
            ((j_2) this.value).i = connectionResult;
            // The failure result goes into i, followed by the same static k call that onConnected
            // makes with success.
            j_2.k((j_2) this.value);
        } finally {
            ((j_2) this.value).l.unlock();
        }
    }

    public Set<LibraryVersionInfo> getVersions() {
        Set<LibraryVersionInfo> unmodifiableSet;
        // The view is taken while holding the set's monitor. It stays live, so entries added to
        // the set later also show through it.
        synchronized ((Set) this.value) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.value);
        }
        return unmodifiableSet;
    }

    @Override
    public Object then(Task task) {
        ArrayList arrayList = new ArrayList();
        // Copying into a fresh ArrayList keeps the task's result fixed if the source changes. The
        // incoming task is not read, and Tasks.forResult returns an already completed task.
        arrayList.addAll((Collection) this.value);
        return Tasks.forResult(arrayList);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                // For the string kind, for example, "abc" prints as "<abc>". Every other kind uses
                // Object.toString.
                return new StringBuilder().append('<').append((String) this.value).append('>').toString();
            default:
                return super.toString();
        }
    }
}
