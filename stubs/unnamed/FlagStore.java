package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
/** Flags the ad SDK would receive from its server; with no server, each flag is off. */
public class FlagStore {
    private static final FlagStore reader = new FlagStore();

    public static FlagStore getReader() {
        return reader;
    }

    public Boolean get(String flag) {
        return Boolean.FALSE;
    }
}
