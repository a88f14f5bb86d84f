package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.os.IBinder;

public class ImageStub {
    public static IImage asInterface(IBinder binder) {
        return binder instanceof IImage ? (IImage) binder : null;
    }
}
