// Stand-in for Firebase's component Dependency: the served firebase-components one has no public constructor,
// and the tree builds this one with new.
package app.components;

public class ComponentDependency {
    public final Class<?> type;
    public final int kind;
    public final int injection;

    public ComponentDependency(Class<?> type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
