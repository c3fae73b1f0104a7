/*
 * Gson adapter factory that hands out one fixed adapter for exactly two classes and declines every
 * other type by returning null, which lets Gson try its next factory. Matching compares the raw
 * type by reference, so subclasses of either class are not matched. toString lists the second type
 * before the first.
 */
package app.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ReversedTypePairFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class secondType;
    public final Class firstType;

    public ReversedTypePairFactory(Class firstType, Class secondType, TypeAdapter adapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }

    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (rawType == firstType || rawType == secondType) {
            return (TypeAdapter<T>) adapter;
        } else {
            return null;
        }
    }

    @Override public String toString() {
        return "Factory[type=" + secondType.getName()
                + "+" + firstType.getName()
                +",adapter=" + adapter + "]";
    }
}
