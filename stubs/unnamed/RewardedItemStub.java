package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.os.IBinder;

public class RewardedItemStub {
    public static RewardedItem asInterface(IBinder binder) {
        return binder instanceof RewardedItem ? (RewardedItem) binder : null;
    }
}
