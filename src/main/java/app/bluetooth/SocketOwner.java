package app.bluetooth;

/**
 * Marks a holder of a Bluetooth socket.
 */
public interface SocketOwner {
}
