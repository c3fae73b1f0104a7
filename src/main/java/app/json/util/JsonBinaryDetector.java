/*
 * Reports whether a byte[] appears anywhere inside a value that may be an org.json array or
 * object, recursing into every element and member. The scan returns true at the first byte[]
 * found. Any other value type, including strings, numbers and null, yields false. A read error
 * inside one container logs a warning and stops the scan of that container only, so the enclosing
 * levels still check their remaining entries.
 */
package app.json.util;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBinaryDetector {
    public static final Logger LOG = Logger.getLogger(JsonBinaryDetector.class.getName());

    public static boolean containsByteArray(Object target) {
        if (target == null) {
            return false;
        }

        if (target instanceof byte[]) {
            return true;
        } else if (target instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) target;
            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                final Object o;
                try {
                    // isNull turns JSON null entries into Java null, which the recursive call
                    // answers with false straight away.
                    o = jsonArray.isNull(i) ? null : jsonArray.get(i);
                } catch (JSONException e) {
                    LOG.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    //This array considered as not containing any byte[]
                    break;
                }
                if (containsByteArray(o)) {
                    return true;
                }
            }
        } else if (target instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) target;
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                final Object val;
                try {
                    // A member holding JSONObject.NULL is none of the handled types, so the
                    // recursive call falls through to false for it.
                    val = jsonObject.get(iterator.next());
                } catch (JSONException e) {
                    LOG.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    //This object considered as not containing any byte[]
                    break;
                }
                if (containsByteArray(val)) {
                    return true;
                }
            }
        }
        return false;
    }
}
