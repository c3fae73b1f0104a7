// Stand-in for Google Tag Manager's decode failure (not served).
package ads.core;

public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
