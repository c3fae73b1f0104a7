/*
 * Checks that DataCollectionRegistrar.instance.create builds one shared object and subscribes
 * once, to SessionEvent. A hand-made Subscriber records each subscribed type in a list, and
 * unsubscribe removes it. A ClassOnlyContainer hands out a DataCollectionConfig, the application
 * Context, or that subscriber for any other class. DataCollectionHolder.instance is cleared first,
 * so an object left by another test can't be returned.
 */
package app.datacollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import app.components.ClassOnlyContainer;
import app.connector.DataCollectionHolder;
import app.core.DataCollectionConfig;
import app.core.SessionEvent;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataCollectionRegistrarTest {

    @Test
    public void oneConnectorIsBuiltAndTheDefaultAppSubscribes() {
        final List<Class<?>> subscribed = new ArrayList<>();
        final Subscriber bus = new Subscriber() {
            @Override
            public <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
                subscribed.add(type);
            }

            @Override
            public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
                subscribed.add(type);
            }

            @Override
            public <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
                subscribed.remove(type);
            }
        };
        final Context context = RuntimeEnvironment.getApplication();
        ClassOnlyContainer container = new ClassOnlyContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get(Class<T> type) {
                if (type == DataCollectionConfig.class) {
                    // Every DataCollectionConfig lookup gets a new config built with (true,
                    // false).
                    return (T) new DataCollectionConfig(true, false);
                }
                // Every class other than Context, Subscriber included, gets bus.
                return type == Context.class ? (T) context : (T) bus;
            }

            @Override
            public <T> Set<T> setOf(Class<T> type) {
                return null;
            }
        };
        DataCollectionHolder.instance = null;
        Object first = DataCollectionRegistrar.instance.create(container);
        assertSame(first, DataCollectionRegistrar.instance.create(container));
        // One entry after two create calls shows that the second call reused the first result
        // instead of subscribing again.
        assertEquals(1, subscribed.size());
        assertSame(SessionEvent.class, subscribed.get(0));
    }
}
