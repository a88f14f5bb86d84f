package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

/** Adds the engine's signals to ad click URIs; with no signals a URI passes unchanged. */
public class UriSignalHelper {
    private final SignalEngine engine;

    public UriSignalHelper(SignalEngine engine) {
        this.engine = engine;
    }

    public Uri processUri(Uri uri, Context context) throws UriProcessingException {
        return processClickUri(uri, context, null);
    }

    public Uri processClickUri(Uri uri, Context context, String signals) throws UriProcessingException {
        if (uri == null) {
            throw new UriProcessingException();
        }
        return uri;
    }

    public void onTouch(MotionEvent event) {
    }

    public void setValue(String value) {
    }

    public void setValues(String key, String value) {
    }

    public boolean checkUri(Uri uri) {
        return false;
    }

    public boolean checkClickUri(Uri uri) {
        return false;
    }
}
