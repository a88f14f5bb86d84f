package unnamed;

/**
 * Raises each channel to the gamma power: below 1 brightens, above 1 darkens, 1 leaves it.
 */
public class GammaEffect extends Effect {
    float gamma;

    public GammaEffect(float gamma) {
        this.gamma = gamma;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = (float) Math.pow(rgb[c], gamma);
        }
    }

    @Override
    public void adjust(int progress) {
        gamma = range(progress, 0, 3);
    }
}
