/*
 * Mutable holder for one message: type, namespace, ack id, payload, optional query and attachment
 * count, with -1 marking an unset type or ack id.
 */
package app.socket.packet;

public class Packet<T> {

    public int type = -1;
    public String nsp;
    public int ackId = -1;
    public T data;
    public String query;
    public int attachments;

    public Packet() {
    }

    public Packet(int type) {
        this.type = type;
    }

    public Packet(int type, T data) {
        this.type = type;
        this.data = data;
    }

}
