package unnamed;

/**
 * Tones the image in one colour: its luminance overlaid on the colour, mixed in by the intensity.
 */
public class MonochromeEffect extends Effect {
    float intensity;
    float[] color;

    public MonochromeEffect(float intensity, float[] color) {
        this.intensity = intensity;
        this.color = color;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        float lum = luminance(rgb);
        for (int c = 0; c < 3; c++) {
            float toned = lum < 0.5f ? 2 * lum * color[c] : 1 - 2 * (1 - lum) * (1 - color[c]);
            rgb[c] += (toned - rgb[c]) * intensity;
        }
    }
}
