package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
public class Flags {
    public static final String cacheContextLong = "cache_context_long";
    public static final String viewSignalOption = "view_signal_option";
}
