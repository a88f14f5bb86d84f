package unnamed;

/**
 * Draws the image as black diagonal hatching on white, more layers where it is darker.
 */
public class CrosshatchEffect extends Effect {
    int spacing = 10;

    @Override
    protected void filter(float[] rgb, int x, int y) {
        float lum = luminance(rgb);
        boolean line = lum < 1f && Math.floorMod(x + y, spacing) == 0
                || lum < 0.75f && Math.floorMod(x - y, spacing) == 0
                || lum < 0.5f && Math.floorMod(x + y - spacing / 2, spacing) == 0
                || lum < 0.3f && Math.floorMod(x - y - spacing / 2, spacing) == 0;
        setGray(rgb, line ? 0 : 1);
    }
}
