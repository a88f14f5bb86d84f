package unnamed;

/**
 * Splits the image into square blocks of one colour each, taken from the first pixel of the block.
 */
public class PixelationEffect extends Effect {
    int size = 10;

    @Override
    protected void filter(float[] rgb, int x, int y) {
        System.arraycopy(rgbAt(x - x % size, y - y % size), 0, rgb, 0, 3);
    }

    @Override
    public void adjust(int progress) {
        size = Math.round(range(progress, 1, 50));
    }
}
