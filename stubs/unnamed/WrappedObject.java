package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** An object handed across the binder as a token. */
public interface WrappedObject extends IInterface {
    class Stub extends Binder implements WrappedObject {
        final Object value;

        Stub(Object value) {
            this.value = value;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static WrappedObject asInterface(IBinder binder) {
            return binder instanceof WrappedObject ? (WrappedObject) binder : null;
        }
    }
}
