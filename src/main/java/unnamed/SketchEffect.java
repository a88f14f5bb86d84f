/*
 * A Sobel edge detector: the 3×3 luminance neighbourhood gives a horizontal and a vertical
 * gradient, and one minus their magnitude becomes the pixel's gray.
 */
package unnamed;

/**
 * Draws the edges of the luminance dark on white, like a pencil sketch.
 */
public class SketchEffect extends Effect {
    @Override
    protected void filter(float[] rgb, int x, int y) {
        float topLeft = luminanceAt(x - 1, y - 1), top = luminanceAt(x, y - 1), topRight = luminanceAt(x + 1, y - 1);
        float left = luminanceAt(x - 1, y), right = luminanceAt(x + 1, y);
        float bottomLeft = luminanceAt(x - 1, y + 1), bottom = luminanceAt(x, y + 1), bottomRight = luminanceAt(x + 1, y + 1);
        // The kernels weight the middle row or column twice, and a flat area gives gx = gy = 0, so
        // it comes out white.
        float gx = topRight + 2 * right + bottomRight - topLeft - 2 * left - bottomLeft;
        float gy = bottomLeft + 2 * bottom + bottomRight - topLeft - 2 * top - topRight;
        setGray(rgb, 1 - (float) Math.hypot(gx, gy));
    }
}
