package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
/** Keeps the response as the value; a response of "true" or "false" is also the result. */
public class StackTraceResult {
    public String value;
    public boolean hasResult;
    public Boolean result;

    public StackTraceResult(String response) {
        value = response;
        hasResult = "true".equals(response) || "false".equals(response);
        result = hasResult ? Boolean.valueOf(response) : null;
    }
}
