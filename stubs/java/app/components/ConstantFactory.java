// Stand-in for Firebase's factory of a fixed value (firebase-common, not served).
package app.components;

public class ConstantFactory implements ComponentRegistrar {
    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
