/*
 * Covers a Socket.IO-style packet codec. StringEncoder writes the type digit, then the namespace
 * and a comma, then the ack id, then the JSON data. An event whose data holds a byte array goes
 * out as a binary event: JSON with placeholders, followed by the raw buffers. DecodingState emits
 * such a packet to the onDecoded callback only after every announced buffer has arrived, and turns
 * unparseable text into an error packet. BinaryPlaceholders puts buffers back by placeholder
 * number.
 */
package app.socket.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import app.json.util.JsonBinaryDetector;

public class SocketParserTest {

    @Test
    public void encoderWritesTypeNamespaceAckAndData() throws Exception {
        Packet<Object> packet = new Packet<Object>(2, new JSONArray("[1]"));
        packet.nsp = "/chat";
        packet.ackId = 12;
        // Traced: type 2, "/chat,", ack "12" and data "[1]" give "2/chat,12[1]"; a bare type-0
        // packet has only its type written, giving "0".
        assertEquals("2/chat,12[1]", new SocketParser.StringEncoder().encodePacket(packet));
        assertEquals("0", new SocketParser.StringEncoder().encodePacket(new Packet<Object>(0)));
    }

    @Test
    public void binaryEventGoesOutAsPlaceholdersAndComesBackWhole() throws Exception {
        byte[] image = {1, 2, 3};
        JSONArray args = new JSONArray().put("upload").put(new JSONObject().put("file", image).put("name", "a.png"));
        // The detector finds the byte array nested inside the object, and reports none for plain
        // JSON values.
        assertTrue(JsonBinaryDetector.containsByteArray(args));
        assertFalse(JsonBinaryDetector.containsByteArray(new JSONArray("[\"x\",{\"y\":1}]")));

        io.socket.parser.Packet<Object> out = new io.socket.parser.Packet<Object>(2, args);
        out.nsp = "/";
        final List<Object> frames = new ArrayList<>();
        new SocketParser.StringEncoder().encode(out, new io.socket.parser.Parser.Encoder.Callback() {
            @Override
            public void call(Object[] data) {
                for (Object d : data) {
                    frames.add(d);
                }
            }
        });
        // One text frame plus one frame for the single buffer.
        assertEquals(2, frames.size());
        // The event goes out as type 5 with "1-" announcing one attachment; the default namespace
        // "/" is not written.
        assertTrue(((String) frames.get(0)).startsWith("51-[\"upload\""));
        assertTrue(((String) frames.get(0)).contains("\"_placeholder\":true"));
        assertArrayEquals(image, (byte[]) frames.get(1));

        SocketParser.DecodingState decoder = new SocketParser.DecodingState();
        final List<io.socket.parser.Packet> decoded = new ArrayList<>();
        decoder.onDecoded(new io.socket.parser.Parser.Decoder.Callback() {
            @Override
            public void call(io.socket.parser.Packet packet) {
                decoded.add(packet);
            }
        });
        decoder.add((String) frames.get(0));
        // After the text frame the decoder waits for the announced buffer, so nothing is emitted
        // yet.
        assertTrue(decoded.isEmpty());
        decoder.add((byte[]) frames.get(1));
        assertEquals(1, decoded.size());
        // Once the buffer arrives, a single type 5 packet is emitted with the placeholder replaced
        // by the original bytes.
        assertEquals(5, decoded.get(0).type);
        JSONObject file = ((JSONArray) decoded.get(0).data).getJSONObject(1);
        assertArrayEquals(image, (byte[]) file.get("file"));
        assertEquals("a.png", file.getString("name"));
    }

    @Test
    public void decoderReadsTextPacketsAndFlagsGarbage() throws Exception {
        SocketParser.DecodingState decoder = new SocketParser.DecodingState();
        final List<io.socket.parser.Packet> decoded = new ArrayList<>();
        decoder.onDecoded(new io.socket.parser.Parser.Decoder.Callback() {
            @Override
            public void call(io.socket.parser.Packet packet) {
                decoded.add(packet);
            }
        });
        decoder.add("2/chat,12[\"rchat\",{\"msg\":\"hi\"}]");
        // "x" cannot be parsed, so a type 4 packet with data "parser error" follows the good one
        // instead of an exception.
        decoder.add("x");
        assertEquals("/chat", decoded.get(0).nsp);
        assertEquals(12, decoded.get(0).id);
        assertEquals("hi", ((JSONArray) decoded.get(0).data).getJSONObject(1).getString("msg"));
        assertEquals(4, decoded.get(1).type);
        assertEquals("parser error", decoded.get(1).data);
    }

    @Test
    public void placeholdersOutOfRangeRestoreAsNull() throws Exception {
        // Placeholder 3 points past the only buffer, index 0, so it restores as JSON null rather
        // than throwing.
        JSONObject restored = (JSONObject) BinaryPlaceholders.restoreBuffers(
                new JSONObject("{\"a\":{\"_placeholder\":true,\"num\":3}}"), new byte[][]{{9}});
        assertTrue(restored.isNull("a"));
    }
}
