package unnamed;

/**
 * Multiplies red, green and blue by their factors.
 */
public class RgbEffect extends Effect {
    float red;
    float green;
    float blue;

    public RgbEffect(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        rgb[0] *= red;
        rgb[1] *= green;
        rgb[2] *= blue;
    }

    // Brightness: all three factors together, 1 at the middle
    @Override
    public void adjust(int progress) {
        red = green = blue = range(progress, 0, 2);
    }
}
