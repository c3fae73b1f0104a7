// Stand-in for the legacy AdMob AdRequest.Gender (not served).
package adapi;

public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE
}
