package unnamed;

/**
 * Turns each pixel to its luminance.
 */
public class GrayscaleEffect extends Effect {
    @Override
    protected void filter(float[] rgb, int x, int y) {
        setGray(rgb, luminance(rgb));
    }
}
