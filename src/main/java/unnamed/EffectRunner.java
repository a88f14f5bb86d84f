package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/**
 * Runs an effect over an image on the CPU: the current effect on the current image, or on any
 * bitmap handed in.
 */
public class EffectRunner {

    private Bitmap image;
    private Effect effect;
    // The current effect on the current image, rendered when first asked for
    private Bitmap result;

    public EffectRunner(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
        result = null;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
        result = null;
    }

    // The effect or the image changed: the next result is rendered anew
    public void requestRender() {
        result = null;
    }

    // A new bitmap: the current effect applied to bitmap, or a plain copy when there is no effect
    public Bitmap applyEffect(Bitmap bitmap) {
        return render(bitmap, effect);
    }

    public Bitmap getResultBitmap() {
        if (result == null) {
            result = applyEffect(image);
        }
        return result;
    }

    public void reset() {
        setEffect(null);
    }

    // Hands callback one new bitmap per effect, in order
    public static void runEffects(Bitmap bitmap, List<Effect> effects, ResultCallback<Bitmap> callback) {
        for (Effect effect : effects) {
            callback.onResult(render(bitmap, effect));
        }
    }

    private static Bitmap render(Bitmap bitmap, Effect effect) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        if (effect != null) {
            pixels = effect.apply(pixels, width, height);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }
}
