/*
 * Reads one parameter from a bare query string by parsing it as the query of a placeholder URL.
 */
package ads.core;

import android.net.Uri;

import java.util.HashMap;

/**
  * Extracts query parameters from URL query strings.
  */
public class UrlUtils {
    public static String baseUrl;

    public static String getUrlParameter(String url, String parameter) {
        if (parameter == null) {
            // With a null parameter the whole string is returned, or null when it is empty.
            return url.length() > 0 ? url : null;
        }
        // For example, "a=1&b=2" with "b" yields "2", and an absent name yields null.
        return Uri.parse("http://hostname/?" + url).getQueryParameter(parameter);
    }
    static {
        new HashMap<>();
    }
}
