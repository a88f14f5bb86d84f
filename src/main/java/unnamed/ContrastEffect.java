package unnamed;

/**
 * Spreads the channels away from (above 1) or towards (below 1) the middle grey; 1 leaves them.
 */
public class ContrastEffect extends Effect {
    float contrast;

    public ContrastEffect() {
        this(1.5f);
    }

    public ContrastEffect(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = (rgb[c] - 0.5f) * contrast + 0.5f;
        }
    }

    @Override
    public void adjust(int progress) {
        contrast = range(progress, 0, 2);
    }
}
