package unnamed;

/**
 * Tones the image in sepia brown, mixed in by the intensity.
 */
public class SepiaEffect extends Effect {
    float intensity = 1f;

    @Override
    protected void filter(float[] rgb, int x, int y) {
        float r = rgb[0], g = rgb[1], b = rgb[2];
        rgb[0] += (0.393f * r + 0.769f * g + 0.189f * b - r) * intensity;
        rgb[1] += (0.349f * r + 0.686f * g + 0.168f * b - g) * intensity;
        rgb[2] += (0.272f * r + 0.534f * g + 0.131f * b - b) * intensity;
    }

    @Override
    public void adjust(int progress) {
        intensity = range(progress, 0, 1);
    }
}
