package app.bluetooth.printer;

/**
 * Marks the view that device discovery reports found devices to.
 */
public interface DiscoveryListener {
}
