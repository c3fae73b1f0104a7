// Stand-in for Firebase's component factory (firebase-common, not served).
package app.components;

public interface ComponentRegistrar {
    Object create(ComponentContainer container);
}
