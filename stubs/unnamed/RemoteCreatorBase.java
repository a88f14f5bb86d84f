package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.content.Context;
import android.os.IBinder;

/**
 * Loads a creator from Google Play services' remote package. That package is absent here, so
 * getRemoteInterface always fails with RemoteCreatorException.
 */
public abstract class RemoteCreatorBase {
    private final String className;

    protected RemoteCreatorBase(String className) {
        this.className = className;
    }

    protected final Object getRemoteInterface(Context context) throws RemoteCreatorException {
        throw new RemoteCreatorException();
    }

    protected abstract Object createInterface(IBinder binder);
}
