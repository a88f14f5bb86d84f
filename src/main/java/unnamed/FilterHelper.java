package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import jsn.photoeditor.ImageRemake;

/**
 * Builds the editor's effects by type: 0 to 19 are the effect gallery's buttons, in the order of
 * BitmapEffects' thumbnails; 24 blends the texture ImageRemake.selectedOverlay over the photo and
 * 25 draws the frame ImageRemake.selectedOverlay over it.
 */
public class FilterHelper {

    public interface Callback {
        void onFilterReady(Effect effect);
    }

    // The decoded texture of types 24 and 25
    public static Bitmap cachedBitmap;

    public static void applyFilter(int type, Context context, Callback callback) {
        callback.onFilterReady(create(type, context));
    }

    private static Effect create(int type, Context context) {
        switch (type) {
            case 0:
                return new GrayscaleEffect();
            case 1:
                return new HueEffect(50f);
            case 2:
                return new RgbEffect(1, 1, 1);
            case 3:
                return new SaturationEffect(1.5f);
            case 4:
                return new ContrastEffect(1f);
            case 5:
                return new RgbEffect(1.5f, 1, 1);
            case 6:
                return new RgbEffect(1, 1.5f, 1);
            case 7:
                return new RgbEffect(1, 1, 1.5f);
            case 8:
                return new EmbossEffect();
            case 9:
                return new SharpenEffect(1.6f);
            case 10:
                return new PosterizeEffect();
            case 11:
                return new WhiteBalanceEffect(3000f, 0f);
            case 12:
                return new HazeEffect(0.5f, 1);
            case 13:
                return new MonochromeEffect(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case 14:
                return new VignetteEffect(new PointF(0.5f, 0.5f), new float[]{0, 0, 0}, 0.3f, 0.75f);
            case 15:
                return new SketchEffect();
            case 16:
                return new SepiaEffect();
            case 17:
                return new GammaEffect(0.3f);
            case 18:
                return new ColorInvertEffect();
            case 19:
                return new PixelationEffect();
            case 24:
                return new TextureEffect(loadTexture(context), 0.5f);
            case 25:
                return new TextureEffect(loadTexture(context), 1f);
            default:
                return null;
        }
    }

    private static Bitmap loadTexture(Context context) {
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        cachedBitmap = BitmapFactory.decodeResource(context.getResources(), ImageRemake.selectedOverlay);
        return cachedBitmap;
    }

    /**
     * Lays a texture, stretched to the photo, over it: each texture pixel covers the photo by its
     * alpha times the opacity, so below opacity 1 the photo stays visible.
     */
    static class TextureEffect extends Effect {

        private final int[] texture;
        private final int textureWidth;
        private final int textureHeight;
        private final float opacity;

        TextureEffect(Bitmap bitmap, float opacity) {
            textureWidth = bitmap.getWidth();
            textureHeight = bitmap.getHeight();
            texture = new int[textureWidth * textureHeight];
            bitmap.getPixels(texture, 0, textureWidth, 0, 0, textureWidth, textureHeight);
            this.opacity = opacity;
        }

        @Override
        protected void filter(float[] rgb, int x, int y) {
            int color = texture[y * textureHeight / height * textureWidth + x * textureWidth / width];
            float cover = (color >>> 24) / 255f * opacity;
            for (int c = 0; c < 3; c++) {
                rgb[c] += ((color >> (16 - 8 * c) & 0xff) / 255f - rgb[c]) * cover;
            }
        }
    }

    /**
     * Moves an effect's own parameter with the editor's seek bar.
     */
    public static class Adjuster {

        private final Effect effect;

        public Adjuster(Effect effect) {
            this.effect = effect;
        }

        public void adjust(int progress) {
            effect.adjust(progress);
        }
    }
}
