// Stand-in for Firebase's Component: the interface it provides, its kind, dependencies and factory. The served
// firebase-components Component is built only through its Builder's methods; the tree sets this one's fields.
package app.components;

import com.google.firebase.components.ComponentFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Component<T> {
    public final Class<T> type;
    public final int kind;
    public final List<ComponentDependency> dependencies;
    public final ComponentFactory<?> factory;

    public Component(Class<T> type, int kind, List<ComponentDependency> dependencies, ComponentFactory<?> factory) {
        this.type = type;
        this.kind = kind;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static class Builder<T> {
        public final Class<T> provided;
        public final List<ComponentDependency> dependencies = new ArrayList<>();
        public int type;
        public ComponentFactory<?> factory;

        public Builder(Class<T> provided) {
            this.provided = provided;
        }

        /**
         * Accepts any dependency in this stub; Firebase's Builder.add throws
         * IllegalArgumentException for a dependency on an interface the component itself provides.
         */
        public Builder<T> add(ComponentDependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(provided, type, Collections.unmodifiableList(new ArrayList<>(dependencies)), factory);
        }
    }
}
