/*
 * Gson adapter factory that serves one shared adapter for a base class and every type assignable
 * to it. For each matching requested type it returns a wrapper: reading delegates to the shared
 * adapter and then checks that the result fits the requested raw type, while writing delegates
 * unchanged.
 */
package app.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.google.gson.JsonSyntaxException;

public class TypeHierarchyFactory implements TypeAdapterFactory {
    public final TypeAdapter typeAdapter;
    public final Class baseType;

    public TypeHierarchyFactory(Class baseType, TypeAdapter typeAdapter) {
        this.baseType = baseType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T2> TypeAdapter<T2> create(final Gson gson, final TypeToken<T2> type) {
        final Class<? super T2> rawType = type.getRawType();
        // Types that are not the base or one of its subtypes return null, so Gson moves on to
        // other factories.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }

        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader in) throws IOException {
                Object result = typeAdapter.read(in);
                // The shared adapter may produce any subtype of the base, so a request for
                // subclass A whose data decodes to sibling B fails with JsonSyntaxException; a
                // null result is passed through.
                if (result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a "
                            + rawType.getName() + " but was " + result.getClass().getName());
                }
                return result;
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                // Writing performs no type check, since value already has the requested type.
                typeAdapter.write(out, value);
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + typeAdapter + "]";
    }
}
