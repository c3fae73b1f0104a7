// Stand-in for protobuf-lite's GeneratedMessageLite: a message answers through its dynamic method (Places SDK internal, not served).
package com.google.android.libraries.places.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class mq<M extends mq<M, B>, B extends mq.a_2<M, B>> {
    public static final Map<Class<?>, mq<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /** The operations a generated message answers, in this order. */
    public enum d_2 {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    public abstract Object a(d_2 method, Object arg);

    public static <T extends mq<?, ?>> void a(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** The message's schema: the info string and its objects. */
    public static Object a(mq<?, ?> defaultInstance, String info, Object[] objects) {
        // protobuf-lite returns a RawMessageInfo; this stub returns a plain array.
        return new Object[]{defaultInstance, info, objects};
    }

    /**
     * Only a memoized 1 counts; protobuf-lite also works the answer out from the schema when
     * nothing is memoized.
     */
    public final boolean isInitialized() {
        return ((Byte) a(d_2.GET_MEMOIZED_IS_INITIALIZED, null)).byteValue() == 1;
    }

    @SuppressWarnings("unchecked")
    public final B newBuilderForType() {
        return (B) a(d_2.NEW_BUILDER, null);
    }

    @SuppressWarnings("unchecked")
    public final M getDefaultInstanceForType() {
        return (M) a(d_2.GET_DEFAULT_INSTANCE, null);
    }

    @SuppressWarnings("unchecked")
    public final oe_2<M> getParserForType() {
        return (oe_2<M>) a(d_2.GET_PARSER, null);
    }

    public static class a_2<M extends mq<M, B>, B extends a_2<M, B>> {
        public final M defaultInstance;
        public M instance;

        @SuppressWarnings("unchecked")
        public a_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.a(d_2.NEW_MUTABLE_INSTANCE, null);
        }
    }
}
