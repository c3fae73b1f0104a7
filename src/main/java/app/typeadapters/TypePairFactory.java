/*
 * Gson adapter factory that hands out one fixed adapter for exactly two classes and declines every
 * other type by returning null, which lets Gson try its next factory. toString lists the first
 * type before the second.
 */
package app.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class TypePairFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class secondType;
    public final Class firstType;

    public TypePairFactory(Class firstType, Class secondType, TypeAdapter adapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }

    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Reference comparison on the raw type means subclasses and parameterized variants differ
        // only in type arguments still match only by their exact raw class.
        if (rawType == firstType || rawType == secondType) {
            return (TypeAdapter<T>) adapter;
        } else {
            return null;
        }
    }

    @Override public String toString() {
        return "Factory[type=" + firstType.getName()
                + "+" + secondType.getName()
                +",adapter=" + adapter + "]";
    }
}
