package app.datacollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import app.components.ComponentContainer;
import app.connector.DataCollectionHolder;
import app.core.DataCollectionConfig;
import app.core.SessionEvent;
import app.events.EventBus;

import java.util.Set;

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
        final EventBus bus = new EventBus();
        final Context context = RuntimeEnvironment.getApplication();
        ComponentContainer container = new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get(Class<T> type) {
                if (type == DataCollectionConfig.class) {
                    return (T) new DataCollectionConfig(true, false);
                }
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
        assertEquals(1, bus.subscribed.size());
        assertSame(SessionEvent.class, bus.subscribed.get(0));
    }
}
