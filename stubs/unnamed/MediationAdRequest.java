package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
    int getGender();

    Location getLocation();

    Date getBirthday();

    Set<String> getKeywords();

    boolean isDirectedForChildren();

    int getRequestedVersion();

    boolean isTestMode();
}
