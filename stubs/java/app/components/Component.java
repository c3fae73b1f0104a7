// Stand-in for Firebase's Component: the interface it provides, its kind, dependencies and factory (firebase-common, not served).
package app.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Component<T> {
    public final Class<T> type;
    public final int kind;
    public final List<ComponentDependency> dependencies;
    public final ComponentRegistrar factory;

    public Component(Class<T> type, int kind, List<ComponentDependency> dependencies, ComponentRegistrar factory) {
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
        public ComponentRegistrar factory;

        public Builder(Class<T> provided) {
            this.provided = provided;
        }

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
