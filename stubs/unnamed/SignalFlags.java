package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
public class SignalFlags {
    public static class Entry {
        final String key;
        final boolean value;

        public Entry(String key, boolean value) {
            this.key = key;
            this.value = value;
        }
    }
}
