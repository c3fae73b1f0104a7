/*
 * Checked exception carrying only a detail message, with no cause.
 */
package ads.core;

public class ConfigException extends Exception{
    public ConfigException(String detail) {
        super(detail);
    }
}
