// Stand-in for the Mobile Ads SDK's CSI parameter merge rule (not served): DEFAULT keeps the newer
// value, ACTION and ERROR keep both, comma-separated.
package ads.core;

public enum FieldPolicy {
    ACTION,
    ERROR,
    DEFAULT;

    public String merge(String existing, String value) {
        if (this == DEFAULT || existing == null || existing.isEmpty()) {
            return value;
        }
        return existing + "," + value;
    }
}
