package unnamed;

import android.graphics.PointF;

/**
 * Darkens towards the edges: from start to end (distances from the centre, in image sizes) the
 * colour fades into the vignette colour.
 */
public class VignetteEffect extends Effect {
    PointF center;
    float[] color;
    float start;
    float end;

    public VignetteEffect(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void filter(float[] rgb, int x, int y) {
        float d = (float) Math.hypot((x + 0.5f) / width - center.x, (y + 0.5f) / height - center.y);
        float t = Math.max(0, Math.min(1, (d - start) / (end - start)));
        float fade = t * t * (3 - 2 * t);
        for (int c = 0; c < 3; c++) {
            rgb[c] += (color[c] - rgb[c]) * fade;
        }
    }

    @Override
    public void adjust(int progress) {
        end = start + range(progress, 0.05f, 1f);
    }
}
