package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.content.Context;

/** The ad SDK's signal engine; here it gathers no signals and answers an empty string. */
public class SignalEngine {
    public static SignalEngine create(String configIdentifier, Context context, boolean reserved) {
        return new SignalEngine();
    }

    public String getSignals(Context context, String signature) {
        return "";
    }

    public String getSignalsFromBytes(Context context, byte[] digest) {
        return "";
    }
}
