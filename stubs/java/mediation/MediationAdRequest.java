// Stand-in for the legacy AdMob MediationAdRequest (not served).
package mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import adapi.Gender;

public class MediationAdRequest {
    /**
     * The SDK class offers getters for these, not public fields.
     */
    public final Date birthday;
    public final Gender gender;
    public final Set<String> keywords;
    public final boolean isTesting;
    public final Location location;

    public MediationAdRequest(Date birthday, Gender gender, Set<String> keywords, boolean isTesting, Location location) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.isTesting = isTesting;
        this.location = location;
    }
}
