/*
 * Swaps byte arrays inside a JSON tree for numbered placeholder objects, and back again.
 * extractBuffers copies arrays and objects recursively, replacing each byte[] with {_placeholder:
 * true, num: n} and appending the bytes to the list so that n is their index. restoreBuffers walks
 * a tree in place and puts buffers[n] back wherever a placeholder stands. Both must see the
 * buffers in the same order for the numbers to line up.
 */
package app.socket.packet;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinaryPlaceholders {

    public static final Logger logger = Logger.getLogger(BinaryPlaceholders.class.getName());

    @SuppressWarnings("unchecked")
    public static Object extractBuffers(Object object, List<byte[]> buffers) {
        if (object == null) {
            return null;
        }

        if (object instanceof byte[]) {
            JSONObject placeholder = new JSONObject();
            try {
                placeholder.put("_placeholder", true);
                // num is read before the add, so it equals the new buffer's index. For example,
                // with two buffers already listed, this one gets num 2 and lands at index 2.
                placeholder.put("num", buffers.size());
                buffers.add((byte[]) object);
                return placeholder;
            } catch (JSONException e) {
                logger.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                return null;
            }
        } else if (object instanceof JSONArray) {
            // Builds a new array and leaves the input unchanged. Buffers are numbered in element
            // order.
            JSONArray array = new JSONArray();
            final JSONArray jsonArray = (JSONArray) object;
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    array.put(i, extractBuffers(jsonArray.get(i), buffers));
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    // Any put failure logs and returns null for this whole array.
                    return null;
                }
            }
            return array;
        } else if (object instanceof JSONObject) {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = (JSONObject) object;
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    json.put(key, extractBuffers(jsonObject.get(key), buffers));
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }
            return json;
        } else {
            // Strings, numbers, booleans and other leaves pass through unchanged.
            return object;
        }
    }

    public static Object restoreBuffers(Object object, byte[][] buffers) {
        int length;
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            length = array.length();
            for (int i = 0; i < length; i++) {
                try {
                    // Writes each restored element back into the same array, so the input tree is
                    // changed in place.
                    array.put(i, restoreBuffers(array.get(i), buffers));
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }
            return array;
        } else if (object instanceof JSONObject) {
            JSONObject map = (JSONObject) object;
            // optBoolean gives false when the key is missing, so ordinary objects fall through to
            // the else branch.
            if (map.optBoolean("_placeholder")) {
                int num = map.optInt("num", -1);
                // A missing num becomes -1 and yields null, as does an index past the end. For
                // example, with three buffers, num 3 returns null.
                return num >= 0 && num < buffers.length ? buffers[num] : null;
            } else {
                Iterator<String> keys = map.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        map.put(key, restoreBuffers(map.get(key), buffers));
                    } catch (JSONException e) {
                        logger.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                        return null;
                    }
                }
                return map;
            }
        } else {
            return object;
        }
    }


}
