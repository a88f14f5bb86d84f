/*
 * Builds image-effect previews. applyEffects passes the input bitmap and the gallery's effect list
 * to EffectRunner. Each result the callback receives is cut to rounded corners by roundBitmap, the
 * unrounded result is recycled, and the rounded copy is appended to the caller's list.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.LinkedList;

public class BitmapEffects {

    static Bitmap sharedBitmap = null;
    static float defaultFactor = 6f;

    /**
     * Returns a new ARGB_8888 bitmap with 10-pixel rounded corners. The input is only read, and
     * the caller owns the new bitmap.
     */
    public static Bitmap roundBitmap(final Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap
                .getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPX = 10f;

        paint.setAntiAlias(true);
        // Clearing to fully transparent first leaves the corners outside the rounded rectangle
        // with zero alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);

        // SRC_IN keeps source pixels only where the rounded rectangle set alpha, so the grey color
        // never shows and acts only as a shape mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Results are added to output from the callback rather than returned, so the caller reads them
     * from its own list.
     */
    public static void applyEffects(final Bitmap bitmap, final Effect effect, final ArrayList output) {
        LinkedList<Effect> effects;
        final LinkedList<Effect> stereoscopicEffects = new LinkedList<>();
        stereoscopicEffects.add(new ContrastEffect());
        stereoscopicEffects.add(new CrosshatchEffect());
        stereoscopicEffects.add(new GrayscaleEffect());

        effects = galleryEffects();

        EffectRunner.runEffects(bitmap, effects, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                // Keep the rounded copy and free the unrounded result
                Bitmap rounded = roundBitmap(result);
                // The rounded copy lives in its own bitmap, so the effect result can be freed. The
                // isRecycled check avoids recycling it twice.
                if (result != null && !result.isRecycled()) {
                    result.recycle();
                    System.gc();
                }
                output.add(rounded);
            }
        });

    }

    /**
     * The effect gallery's effects, in the order of its buttons.
     */
    static LinkedList<Effect> galleryEffects() {
        LinkedList<Effect> effects;
        // This center of (0.5, 0.5) is passed only to the vignette effect further down.
        PointF center = new PointF();
        center.x = 0.5f;
        center.y = 0.5f;

        effects = new LinkedList<>();
        effects.add(new GrayscaleEffect());
        effects.add(new HueEffect(50f));
        effects.add(new RgbEffect(1, 1, 1));
        effects.add(new SaturationEffect(1.5f));
        effects.add(new ContrastEffect(1f));
        effects.add(new RgbEffect(1.5f, 1, 1));
        effects.add(new RgbEffect(1, 1.5f, 1));
        effects.add(new RgbEffect(1, 1, 1.5f));
        effects.add(new EmbossEffect());
        effects.add(new SharpenEffect(1.6f));
        effects.add(new PosterizeEffect());
        effects.add(new WhiteBalanceEffect(3000f, 0f));
        effects.add(new HazeEffect(0.5f, 1));
        effects.add(new MonochromeEffect(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f}));
        effects.add(new VignetteEffect(center, new float[]{0, 0, 0}, 0.3f, 0.75f));
        effects.add(new SketchEffect());
        effects.add(new SepiaEffect());
        effects.add(new GammaEffect(0.3f));
        effects.add(new ColorInvertEffect());
        effects.add(new PixelationEffect());
        return effects;
    }

}
