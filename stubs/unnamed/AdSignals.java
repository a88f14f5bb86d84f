package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
public class AdSignals {
    public int booleanState;
    public Long cachedLongValue;
    public String stringValue;
    public long firstPairValue;
    public long secondPairValue;
    public long contextLongValue;
    public Long firstParsedValue;
    public Long secondParsedValue;
    public String stackTraceValue;
    public int stackTraceState;
    public ViewMetrics viewMetrics;
}
