/*
 * Checks three Gson TypeAdapterFactory classes that all wrap one adapter, SHAPES. TypePairFactory
 * and ReversedTypePairFactory return the adapter for either of two given classes. For any other
 * class they return null, so Gson moves on to its next factory; the reversed one lists the two
 * classes the other way round in toString. TypeHierarchyFactory serves a base class and its
 * subclasses, and rejects a read whose result is not the requested type.
 */
package app.typeadapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.junit.Test;

public class TypeAdapterFactoriesTest {
    static class Shape { String kind; }
    static class Circle extends Shape { }
    static class Square extends Shape { }

    /** Reads "circle"/"square" strings into the matching subtype. */
    static final TypeAdapter<Shape> SHAPES = new TypeAdapter<Shape>() {
        @Override
        public void write(JsonWriter out, Shape value) throws IOException {
            out.value(value instanceof Circle ? "circle" : "square");
        }

        @Override
        public Shape read(JsonReader in) throws IOException {
            return "circle".equals(in.nextString()) ? new Circle() : new Square();
        }
    };

    @Test
    public void pairFactoriesServeExactlyTheirTwoTypes() {
        TypePairFactory pair = new TypePairFactory(Circle.class, Square.class, SHAPES);
        Gson gson = new Gson();
        assertSame(SHAPES, pair.create(gson, TypeToken.get(Square.class)));
        // Shape is neither class of the pair, so the factory declines.
        assertNull(pair.create(gson, TypeToken.get(Shape.class)));
        ReversedTypePairFactory reversed = new ReversedTypePairFactory(Circle.class, Square.class, SHAPES);
        assertSame(SHAPES, reversed.create(gson, TypeToken.get(Circle.class)));
        // The reversed factory names the second class first, joined with "+".
        assertEquals("Factory[type=" + Square.class.getName() + "+" + Circle.class.getName() + ",adapter=" + SHAPES + "]", reversed.toString());
    }

    @Test
    public void hierarchyFactoryChecksTheSubtypeRead() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeHierarchyFactory(Shape.class, SHAPES)).create();
        assertEquals(Circle.class, gson.fromJson("\"circle\"", Shape.class).getClass());
        assertEquals("\"square\"", gson.toJson(new Square()));
        try {
            // SHAPES reads a Square here, and the hierarchy factory's check turns the mismatch
            // with the requested Circle into a JsonSyntaxException.
            gson.fromJson("\"square\"", Circle.class);
            fail();
        } catch (JsonSyntaxException expected) {
            assertEquals("Expected a " + Circle.class.getName() + " but was " + Square.class.getName(), expected.getMessage());
        }
    }
}
