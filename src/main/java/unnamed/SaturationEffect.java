package unnamed;

/**
 * Moves each colour away from (above 1) or towards (below 1) its grey; 1 leaves it.
 */
public class SaturationEffect extends Effect {
    float saturation;

    public SaturationEffect(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        float gray = luminance(rgb);
        for (int c = 0; c < 3; c++) {
            rgb[c] = gray + (rgb[c] - gray) * saturation;
        }
    }

    @Override
    public void adjust(int progress) {
        saturation = range(progress, 0, 2);
    }
}
