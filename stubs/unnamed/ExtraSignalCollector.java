package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Collects recorded flags and reports them as key=value pairs. */
public class ExtraSignalCollector {
    private final List<SignalFlags.Entry> entries = new ArrayList<>();

    public static ExtraSignalCollector create(Context context) {
        return new ExtraSignalCollector();
    }

    public static String combine(String signals, String extra) {
        return signals + "&" + extra;
    }

    public void add(SignalFlags.Entry entry) {
        entries.add(entry);
    }

    public String getSignalsFromBytes(Context context, byte[] digest) {
        StringBuilder text = new StringBuilder();
        for (SignalFlags.Entry entry : entries) {
            text.append(text.length() == 0 ? "" : "&").append(entry.key).append('=').append(entry.value);
        }
        return text.toString();
    }
}
