package unnamed;

/**
 * Reduces each channel to a few evenly spaced levels, black and white among them.
 */
public class PosterizeEffect extends Effect {
    int levels = 10;

    @Override
    protected void filter(float[] rgb, int x, int y) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = Math.round(rgb[c] * (levels - 1)) / (levels - 1f);
        }
    }

    @Override
    public void adjust(int progress) {
        levels = Math.round(range(progress, 2, 20));
    }
}
