package unnamed;

/**
 * Inverts the colours, mixed in by the intensity.
 */
public class ColorInvertEffect extends Effect {
    float intensity = 1f;

    @Override
    protected void filter(float[] rgb, int x, int y) {
        for (int c = 0; c < 3; c++) {
            rgb[c] += (1 - 2 * rgb[c]) * intensity;
        }
    }

    @Override
    public void adjust(int progress) {
        intensity = range(progress, 0, 1);
    }
}
