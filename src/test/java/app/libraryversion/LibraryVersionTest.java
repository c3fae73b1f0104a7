/*
 * Exercises library version components and ConnectionCallbacks. The first test builds a fixed
 * LibraryVersionInfo and one computed from the container, keeps them in a LinkedHashSet so their
 * order is the insertion order, and checks that the registrar's component joins them as
 * name/version separated by spaces. It then checks that an entry added to
 * ConnectionCallbacks.instance.value also appears. The second test drives ConnectionCallbacks over
 * a j_2 state and over a list.
 */
package app.libraryversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.components.ClassOnlyContainer;
import app.components.Component;

import com.google.firebase.components.ComponentContainer;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryVersionTest {

    /**
     * Context lookups get the given context and every other class gets null, while setOf returns
     * versions whatever type is asked for.
     */
    static ComponentContainer container(final Context context, final Set<LibraryVersionInfo> versions) {
        return new ClassOnlyContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get(Class<T> type) {
                return type == Context.class ? (T) context : null;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                return (Set<T>) versions;
            }
        };
    }

    @Test
    public void versionsAreJoinedIntoTheUserAgentString() {
        Context context = RuntimeEnvironment.getApplication();
        Component<?> fixed = LibraryVersionComponents.createVersionComponent("fire-core", "20.0");
        // The lambda ignores its argument and yields "api35"; this component, unlike the fixed
        // one, declares one dependency.
        Component<?> fromContext = LibraryVersionComponents.createProviderComponent("fire-android", c -> "api" + 35);
        assertEquals(1, fromContext.dependencies.size());
        Set<LibraryVersionInfo> versions = new LinkedHashSet<>();
        versions.add((LibraryVersionInfo) fixed.factory.create(container(context, null)));
        versions.add((LibraryVersionInfo) fromContext.factory.create(container(context, null)));

        LibraryVersionComponent component = (LibraryVersionComponent) LibraryVersionRegistrar.instance.create(container(context, versions));
        // Insertion order of the LinkedHashSet gives fire-core/20.0 first, then
        // fire-android/api35.
        assertEquals("fire-core/20.0 fire-android/api35", component.getVersionString());
        ((Set) ConnectionCallbacks.instance.value).add(new LibraryVersion("kotlin", "1.9"));
        // kotlin/1.9, added after create, is appended last, so getVersionString reads the set on
        // each call.
        assertEquals("fire-core/20.0 fire-android/api35 kotlin/1.9", component.getVersionString());
        assertEquals(new LibraryVersion("kotlin", "1.9"), ConnectionCallbacks.instance.getVersions().iterator().next());
        assertEquals("LibraryVersion{libraryName=kotlin, version=1.9}", new LibraryVersion("kotlin", "1.9").toString());
    }

    @Test
    public void connectionStateMergesHintsAndCopiesResults() throws Exception {
        final int[] suspended = {0};
        // The first lambda records the cause it is passed; the second ignores both of its
        // arguments.
        j_2 state = new j_2(cause -> suspended[0] = cause, (cause, flag) -> { });
        ConnectionCallbacks callbacks = new ConnectionCallbacks(state);
        Bundle first = new Bundle();
        first.putString("a", "1");
        callbacks.onConnected(first);
        Bundle second = new Bundle();
        second.putString("b", "2");
        callbacks.onConnected(second);
        // b from the second bundle is present, and settled counts both onConnected calls.
        assertEquals("2", state.h.getString("b"));
        assertSame(ConnectionResult.RESULT_SUCCESS, state.i);
        assertEquals(2, state.settled);

        // j is set first; the suspension with cause 7 then sets k and passes 7 to the first
        // lambda.
        state.j = ConnectionResult.RESULT_SUCCESS;
        callbacks.onConnectionSuspended(7, false);
        assertTrue(state.k);
        assertEquals(7, suspended[0]);

        // A mutable source list: adding y after then() leaves the task's result as [x], so the
        // result is a copy taken at call time.
        List<String> source = new java.util.ArrayList<>(Arrays.asList("x"));
        Task<?> copy = (Task<?>) new ConnectionCallbacks(source).then(Tasks.forResult(null));
        source.add("y");
        assertEquals(Collections.singletonList("x"), copy.getResult());
        // Built from a String, toString wraps the name in angle brackets.
        assertEquals("<name>", new ConnectionCallbacks("name").toString());
    }
}
