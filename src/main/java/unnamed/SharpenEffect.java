package unnamed;

/**
 * Sharpens by the given amount: each pixel moves away from its four neighbours; 0 leaves it.
 */
public class SharpenEffect extends Effect {
    float amount;

    public SharpenEffect(float amount) {
        this.amount = amount;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        float[] up = rgbAt(x, y - 1), down = rgbAt(x, y + 1), left = rgbAt(x - 1, y), right = rgbAt(x + 1, y);
        for (int c = 0; c < 3; c++) {
            rgb[c] += amount * (4 * rgb[c] - up[c] - down[c] - left[c] - right[c]);
        }
    }

    @Override
    public void adjust(int progress) {
        amount = range(progress, 0, 4);
    }
}
