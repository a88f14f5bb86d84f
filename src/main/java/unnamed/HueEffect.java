/*
 * Rotates each pixel's colour around the grey axis, where red, green and blue are equal, by
 * degrees. The rotation's coefficients are recomputed per pixel from the angle.
 */
package unnamed;

/**
 * Turns the hue by the given degrees around the grey axis.
 */
public class HueEffect extends Effect {
    float degrees;

    public HueEffect(float degrees) {
        this.degrees = degrees;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        double angle = Math.toRadians(degrees);
        float cos = (float) Math.cos(angle);
        // At 0 degrees same is 1 and next and previous are 0, giving the identity. At 120 degrees
        // same and next are 0 and previous is 1, so red takes blue's value.
        float same = cos + (1 - cos) / 3;
        float next = (1 - cos) / 3 - (float) (Math.sqrt(1 / 3d) * Math.sin(angle));
        float previous = (1 - cos) / 3 + (float) (Math.sqrt(1 / 3d) * Math.sin(angle));
        float r = rgb[0], g = rgb[1], b = rgb[2];
        rgb[0] = r * same + g * next + b * previous;
        rgb[1] = r * previous + g * same + b * next;
        rgb[2] = r * next + g * previous + b * same;
    }

    @Override
    public void adjust(int progress) {
        degrees = range(progress, 0, 360);
    }
}
