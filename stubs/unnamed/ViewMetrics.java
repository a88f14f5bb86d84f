package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
public class ViewMetrics {
    public Long first;
    public Long second;
    public Long third;
}
