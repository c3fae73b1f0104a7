// Stand-in for the legacy AdMob AdRequest.ErrorCode (order matters: ParcelConverter maps by ordinal) (not served).
package adapi;

public enum AdErrorCode {
    INVALID_REQUEST,
    NO_FILL,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
