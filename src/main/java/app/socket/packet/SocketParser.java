/*
 * Implements the Socket.IO parser pair. StringEncoder turns a library packet into a text frame,
 * or, when its data carries byte arrays, into a text frame followed by those buffers.
 * DecodingState does the reverse: it parses each text frame with decodeString and, for binary
 * packets, collects the following byte frames before restoring them and passing the packet on. A
 * listener must be registered with onDecoded before packets arrive, because emit drops packets
 * while it is null. Byte frames must follow the text frame that announces them.
 */
package app.socket.packet;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONTokener;

import app.json.util.JsonBinaryDetector;
import io.socket.parser.Parser;

public final class SocketParser implements Parser {

    public static final Logger LOGGER = Logger.getLogger(SocketParser.class.getName());

    public static final Packet<String> newParserError() {
        // Type 4 with a fixed text payload. decodeString returns this for any malformed frame, and
        // add(String) emits it like any other packet.
        return new Packet<String>(4, "parser error");
    }

    public SocketParser() {
    }

    public static final class StringEncoder implements Parser.Encoder {

        /**
         * Encodes a packet as a single string.
         *
         * @param packet the packet to encode
         */
        public final String encodePacket(Packet packet) {
            StringBuilder encoded = new StringBuilder(String.valueOf(packet.type));
            // packet types 5 and 6 carry an attachment count
            if (5 == packet.type || 6 == packet.type) {
                encoded.append(packet.attachments).append('-');
            }
            String nsp = packet.nsp;
            // The default namespace (null, empty or "/") is left out, and any other namespace ends
            // with a comma. For example, type 2, namespace /chat, ack 12 and data ["a"] give
            // 2/chat,12["a"].
            if (nsp != null && 0 != nsp.length() && !"/".equals(nsp)) {
                encoded.append(nsp).append(',');
            }
            int ackId = packet.ackId;
            // An ackId of -1, the default, means no ack, so nothing is written.
            if (ackId >= 0) {
                encoded.append(ackId);
            }
            Object data = packet.data;
            if (data != null) {
                encoded.append(data);
            }
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine(String.format("encoded %s as %s", packet, encoded));
            }
            return encoded.toString();
        }

        /**
         * Encodes a client packet: an event or ack whose data holds byte arrays goes out as its
         * binary form, the text part first and then each buffer the placeholders point at.
         */
        @Override
        public void encode(io.socket.parser.Packet obj, Parser.Encoder.Callback callback) {
            // Copies the library packet into the local Packet, mapping its id to ackId.
            Packet<Object> packet = new Packet<Object>(obj.type, obj.data);
            packet.nsp = obj.nsp;
            packet.ackId = obj.id;
            if ((packet.type == Parser.EVENT || packet.type == Parser.ACK)
                    && JsonBinaryDetector.containsByteArray(packet.data)) {
                packet.type = packet.type == Parser.EVENT ? Parser.BINARY_EVENT : Parser.BINARY_ACK;
            }
            if (packet.type != Parser.BINARY_EVENT && packet.type != Parser.BINARY_ACK) {
                callback.call(new Object[]{encodePacket(packet)});
                return;
            }
            List<byte[]> buffers = new ArrayList<>();
            packet.data = BinaryPlaceholders.extractBuffers(packet.data, buffers);
            // The attachment count is set before encodePacket so the header announces how many
            // buffers follow.
            packet.attachments = buffers.size();
            Object[] encoding = new Object[buffers.size() + 1];
            encoding[0] = encodePacket(packet);
            for (int i = 0; i < buffers.size(); i++) {
                // Buffer i sits at position i + 1, matching placeholder num i.
                encoding[i + 1] = buffers.get(i);
            }
            callback.call(encoding);
        }
    }

    /**
     * Holds the pending packet with its buffers and a listener.
     */
    public static final class DecodingState implements Parser.Decoder {

        /**
         * Non-null only while a binary packet waits for its buffers. A new text frame that
         * announces attachments replaces it.
         */
        public PacketWithBuffers currentPacket = null;

        public Parser.Decoder.Callback listener;

        public DecodingState() {
        }

        /**
         * A text packet is handed on at once, unless it announces attachments: then it waits in
         * currentPacket for that many binary frames.
         */
        @Override
        public void add(String obj) {
            Packet packet = decodeString(obj);
            if ((packet.type == Parser.BINARY_EVENT || packet.type == Parser.BINARY_ACK)
                    && packet.attachments > 0) {
                // A binary packet with zero attachments is not held here but emitted straight
                // away.
                currentPacket = new PacketWithBuffers(packet);
            } else {
                emit(packet);
            }
        }

        @Override
        public void add(byte[] obj) {
            if (currentPacket == null) {
                // A byte frame is valid only after a text frame that announced attachments.
                throw new RuntimeException("got binary data when not reconstructing a packet");
            }
            currentPacket.buffers.add(obj);
            Packet packet = currentPacket.packet;
            // For example, with attachments 2, the first frame is only stored, and the second
            // restores both buffers and emits the packet.
            if (currentPacket.buffers.size() == packet.attachments) {
                packet.data = BinaryPlaceholders.restoreBuffers(packet.data,
                        currentPacket.buffers.toArray(new byte[0][]));
                // Cleared before emit, so any later byte frame needs a new announcing text frame.
                currentPacket = null;
                emit(packet);
            }
        }

        @Override
        public void destroy() {
            currentPacket = null;
            listener = null;
        }

        @Override
        public void onDecoded(Parser.Decoder.Callback callback) {
            listener = callback;
        }

        public void emit(Packet packet) {
            // Without a listener, the decoded packet is silently dropped.
            if (listener == null) {
                return;
            }
            io.socket.parser.Packet<Object> decoded = new io.socket.parser.Packet<Object>(packet.type, packet.data);
            // Copies the fields back into the library packet, turning a missing namespace into /.
            decoded.nsp = packet.nsp == null ? "/" : packet.nsp;
            decoded.id = packet.ackId;
            decoded.attachments = packet.attachments;
            listener.call(decoded);
        }

        /**
         * The reverse of StringEncoder.encodePacket; anything that does not parse becomes the
         * parser-error packet.
         */
        public static Packet decodeString(String str) {
            // For example, 51-/chat,7[...] gives type 5, attachments 1, namespace /chat, ack id 7
            // and data parsed from the bracket onward.
            int i = 0;
            int length = str.length();
            if (length == 0 || !Character.isDigit(str.charAt(0))) {
                return newParserError();
            }
            Packet<Object> packet = new Packet<Object>(Character.getNumericValue(str.charAt(0)));
            // Only the first character is the type, so a single digit between CONNECT and
            // BINARY_ACK is accepted.
            if (packet.type < Parser.CONNECT || packet.type > Parser.BINARY_ACK) {
                return newParserError();
            }
            if (packet.type == Parser.BINARY_EVENT || packet.type == Parser.BINARY_ACK) {
                int dash = str.indexOf('-', i + 1);
                if (dash < 0) {
                    return newParserError();
                }
                try {
                    // The digits between the type and the dash are the attachment count. A
                    // non-number, such as an empty string, gives the error packet.
                    packet.attachments = Integer.parseInt(str.substring(i + 1, dash));
                } catch (NumberFormatException e) {
                    return newParserError();
                }
                i = dash;
            }
            // A namespace is read only when the next character is /. With no comma, the rest of
            // the string is the namespace.
            if (i + 1 < length && str.charAt(i + 1) == '/') {
                int comma = str.indexOf(',', i + 1);
                packet.nsp = str.substring(i + 1, comma < 0 ? length : comma);
                i = comma < 0 ? length : comma;
            } else {
                packet.nsp = "/";
            }
            int start = i + 1;
            // Digits right after the namespace or type form the ack id. If there are none, the ack
            // id stays at -1.
            while (i + 1 < length && Character.isDigit(str.charAt(i + 1))) {
                i++;
            }
            if (i + 1 > start) {
                packet.ackId = Integer.parseInt(str.substring(start, i + 1));
            }
            if (i + 1 < length) {
                try {
                    packet.data = new JSONTokener(str.substring(i + 1)).nextValue();
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONTokener", e);
                    return newParserError();
                }
            }
            return packet;
        }

    }

    public static class PacketWithBuffers {
        /**
         * The text packet whose data still holds placeholders. buffers collects the byte frames in
         * arrival order.
         */
        public Packet packet;
        public List<byte[]> buffers;

        public PacketWithBuffers(Packet decodedPacket) {
            this.packet = decodedPacket;
            this.buffers = new ArrayList<>();
        }
    }

}
