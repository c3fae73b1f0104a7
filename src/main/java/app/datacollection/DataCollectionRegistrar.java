/*
 * Builds one shared DataCollectionHolder for the component container and returns that same
 * instance on every later call. It takes a DataCollectionConfig, a Context and an event Subscriber
 * from the container and checks that each is non-null. It then creates the holder once, under
 * double-checked locking. When the config reports default, it also subscribes
 * DataCollectionChangeHandler to SessionEvent and passes the default-enabled flag to the loaded
 * client in a one-entry Bundle.
 */
package app.datacollection;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

import app.analytics.ClientLoader;
import app.analytics.RequestConfig;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import app.connector.DataCollectionHolder;
import app.connector.DataCollectionChangeHandler;
import app.core.DataCollectionConfig;
import app.core.SessionEvent;
import com.google.firebase.events.Subscriber;

public final class DataCollectionRegistrar implements ComponentFactory<Object> {
    public static final ComponentFactory<Object> instance = new DataCollectionRegistrar();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        DataCollectionConfig config = componentContainer.get(DataCollectionConfig.class);
        Context context = componentContainer.get(Context.class);
        Subscriber eventBus = componentContainer.get(Subscriber.class);
        Objects.requireNonNull(config, "null reference");
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(eventBus, "null reference");
        // The application context is only checked for null here. The Context itself is what gets
        // passed to ClientLoader.
        Objects.requireNonNull(context.getApplicationContext(), "null reference");
        // The outer check skips locking once the holder exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each building a holder.
        if (DataCollectionHolder.instance == null) {
            synchronized (DataCollectionHolder.class) {
                if (DataCollectionHolder.instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (config.isDefault()) {
                        // Runnable::run as the executor means the handler runs on whichever thread
                        // publishes the SessionEvent.
                        eventBus.subscribe(SessionEvent.class, Runnable::run, DataCollectionChangeHandler.instance);
                        bundle.putBoolean("dataCollectionDefaultEnabled", config.isDataCollectionDefaultEnabled());
                    }
                    // When the config is not default, the Bundle reaches RequestConfig empty.
                    DataCollectionHolder.instance = new DataCollectionHolder(ClientLoader.load(context, new RequestConfig(0L, 0L, true, null, null, null, bundle)).client);
                }
            }
        }
        return DataCollectionHolder.instance;
    }
}
