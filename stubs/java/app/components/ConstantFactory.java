// Stand-in for Firebase's factory of a fixed value (the factory behind Component.of in firebase-components).
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public class ConstantFactory implements ComponentFactory<Object> {
    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
