package app.socket.packet;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketParser implements d_2 {

    public static final Logger LOGGER = Logger.getLogger(SocketParser.class.getName());

    /**
     * Type 4 packet carrying the text "parser error".
     */
    public static final Packet<String> newParserError() {
        return new Packet<String>(4, "parser error");
    }

    public SocketParser() {
    }

    public static final class StringEncoder implements d_2.b_2 {

        /**
         * Encodes a packet as a single string.
         *
         * @param packet the packet to encode
         */
        public final String encodePacket(Packet packet) {
            // Type 2 with nsp "/chat", ackId 12 and data [1] encodes as "2/chat,12[1]". Type 5
            // with one attachment, root namespace and no ack encodes as "51-" followed by the
            // data.
            StringBuilder encoded = new StringBuilder(String.valueOf(packet.type));
            // packet types 5 and 6 carry an attachment count
            if (5 == packet.type || 6 == packet.type) {
                encoded.append(packet.attachments).append('-');
            }
            String nsp = packet.nsp;
            // A null, empty or "/" namespace is left out entirely.
            if (nsp != null && 0 != nsp.length() && !"/".equals(nsp)) {
                encoded.append(nsp).append(',');
            }
            int ackId = packet.ackId;
            // The default -1, and any other negative ackId, is omitted.
            if (ackId >= 0) {
                encoded.append(ackId);
            }
            Object data = packet.data;
            if (data != null) {
                encoded.append(data);
            }
            // Guarded so String.format is skipped when FINE logging is off.
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine(String.format("encoded %s as %s", packet, encoded));
            }
            return encoded.toString();
        }
    }

    /**
     * Holds the pending packet with its buffers and a listener.
     */
    public static final class DecodingState implements d_2.a_2 {

        /**
         * Null until a packet is assigned.
         */
        public PacketWithBuffers currentPacket = null;

        public d_2.a_2.a_3 listener;

        public DecodingState() {
        }

    }

    public static class PacketWithBuffers {
        public Packet packet;
        public List<byte[]> buffers;

        public PacketWithBuffers(Packet decodedPacket) {
            this.packet = decodedPacket;
            // Each instance starts with its own empty, mutable list.
            this.buffers = new ArrayList<>();
        }
    }

}
