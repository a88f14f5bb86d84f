package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.content.Context;

/** Google Play services is absent here, so the status is always SERVICE_MISSING (1). */
public class PlayServicesAvailability {
    private static final PlayServicesAvailability instance = new PlayServicesAvailability();

    public static PlayServicesAvailability getInstance() {
        return instance;
    }

    public int getAvailabilityStatus(Context context) {
        return 1;
    }
}
