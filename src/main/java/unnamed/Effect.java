package unnamed;

/**
 * An image effect, run on the CPU over ARGB pixels. Subclasses change one pixel at a time in
 * filter, where the whole source image can be read; alpha is kept.
 */
public abstract class Effect {

    private int[] pixels;
    protected int width;
    protected int height;

    // Returns the effect applied to the width x height ARGB pixels, which are left as they were
    public synchronized int[] apply(int[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        int[] out = new int[pixels.length];
        float[] rgb = new float[3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                unpack(pixels[i], rgb);
                filter(rgb, x, y);
                out[i] = pixels[i] & 0xff000000 | channel(rgb[0]) << 16 | channel(rgb[1]) << 8 | channel(rgb[2]);
            }
        }
        this.pixels = null;
        return out;
    }

    // Changes the red, green and blue (0 to 1) of the pixel at x, y in place
    protected abstract void filter(float[] rgb, int x, int y);

    // Moves the effect's own parameter to a seek bar position, 0 to 100; effects without one ignore it
    public void adjust(int progress) {
    }

    // The source colour at x, y, clamped to the image
    protected float[] rgbAt(int x, int y) {
        x = Math.max(0, Math.min(width - 1, x));
        y = Math.max(0, Math.min(height - 1, y));
        return unpack(pixels[y * width + x], new float[3]);
    }

    protected float luminanceAt(int x, int y) {
        return luminance(rgbAt(x, y));
    }

    protected static float luminance(float[] rgb) {
        return 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
    }

    // Maps progress 0 to 100 onto from..to
    protected static float range(int progress, float from, float to) {
        return from + (to - from) * progress / 100f;
    }

    protected static void setGray(float[] rgb, float value) {
        rgb[0] = rgb[1] = rgb[2] = value;
    }

    private static float[] unpack(int color, float[] rgb) {
        rgb[0] = (color >> 16 & 0xff) / 255f;
        rgb[1] = (color >> 8 & 0xff) / 255f;
        rgb[2] = (color & 0xff) / 255f;
        return rgb;
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
