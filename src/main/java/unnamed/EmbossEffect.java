package unnamed;

/**
 * Raises edges as if pressed into the image, lit from the top left.
 */
public class EmbossEffect extends Effect {
    float intensity = 1f;

    @Override
    protected void filter(float[] rgb, int x, int y) {
        float[] topLeft = rgbAt(x - 1, y - 1), top = rgbAt(x, y - 1), left = rgbAt(x - 1, y);
        float[] right = rgbAt(x + 1, y), bottom = rgbAt(x, y + 1), bottomRight = rgbAt(x + 1, y + 1);
        for (int c = 0; c < 3; c++) {
            rgb[c] += intensity * (2 * bottomRight[c] + bottom[c] + right[c] - left[c] - top[c] - 2 * topLeft[c]);
        }
    }

    @Override
    public void adjust(int progress) {
        intensity = range(progress, 0, 4);
    }
}
