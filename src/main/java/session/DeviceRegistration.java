package session;

/**
 * The device's registration id, kept in the "ah_firebase" preferences as "regId". Null until
 * LoginActivity has loaded or created it.
 */
public class DeviceRegistration {
    public static String regId;
}
