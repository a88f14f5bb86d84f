package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
/** Reads two comma-separated numbers; a missing or unreadable one stays null. */
public class ParsedPair {
    public Long first;
    public Long second;

    public ParsedPair(String response) {
        String[] parts = response == null ? new String[0] : response.split(",");
        first = parts.length > 0 ? parse(parts[0]) : null;
        second = parts.length > 1 ? parse(parts[1]) : null;
    }

    static Long parse(String text) {
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
