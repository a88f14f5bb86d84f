package unnamed;

/**
 * Warms (temperature above 5000 K) or cools (below) the colours; a positive tint takes green away.
 */
public class WhiteBalanceEffect extends Effect {
    float temperature;
    float tint;

    public WhiteBalanceEffect(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        float warmth = temperature < 5000 ? 0.0004f * (temperature - 5000) : 0.00006f * (temperature - 5000);
        rgb[0] += 0.2f * warmth;
        rgb[1] -= 0.001f * tint;
        rgb[2] -= 0.2f * warmth;
    }

    @Override
    public void adjust(int progress) {
        temperature = range(progress, 2000, 8000);
    }
}
