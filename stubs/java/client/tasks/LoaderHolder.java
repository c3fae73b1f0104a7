// Stand-in for the measurement component holder: its client loader (play-services-measurement, not served).
package client.tasks;

public class LoaderHolder {
    public final Object loader;

    public LoaderHolder(Object loader) {
        this.loader = loader;
    }
}
