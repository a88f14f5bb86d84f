package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.os.IBinder;

public class VideoControllerStub {
    public static VideoController asInterface(IBinder binder) {
        return binder instanceof VideoController ? (VideoController) binder : null;
    }
}
