package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
/** Reads up to three comma-separated numbers; a missing or unreadable one stays null. */
public class ParsedViewMetrics {
    public Long first;
    public Long second;
    public Long third;

    public ParsedViewMetrics(String response) {
        String[] parts = response == null ? new String[0] : response.split(",");
        first = parts.length > 0 ? ParsedPair.parse(parts[0]) : null;
        second = parts.length > 1 ? ParsedPair.parse(parts[1]) : null;
        third = parts.length > 2 ? ParsedPair.parse(parts[2]) : null;
    }
}
