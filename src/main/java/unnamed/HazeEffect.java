package unnamed;

/**
 * Takes away (positive distance) or adds haze, changing with the slope from top to bottom.
 */
public class HazeEffect extends Effect {
    float distance;
    float slope;

    public HazeEffect(float distance, float slope) {
        this.distance = distance;
        this.slope = slope;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        float haze = (y + 0.5f) / height * slope + distance;
        for (int c = 0; c < 3; c++) {
            rgb[c] = (rgb[c] - haze) / (1 - haze);
        }
    }

    @Override
    public void adjust(int progress) {
        distance = range(progress, -0.3f, 0.3f);
    }
}
