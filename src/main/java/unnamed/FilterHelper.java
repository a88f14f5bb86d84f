package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jsn.photoeditor.ImageRemake;

/**
 * Builds the editor's effects by type: 0 to 19 are the effect gallery's buttons, from the list
 * BitmapEffects makes their thumbnails of; 24 blends the texture ImageRemake.selectedOverlay over
 * the photo and 25 draws the frame ImageRemake.selectedOverlay over it.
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
        if (type >= 0 && type < 20) {
            return BitmapEffects.galleryEffects().get(type);
        } else if (type == 24) {
            return new TextureEffect(loadTexture(context), 0.5f);
        } else if (type == 25) {
            return new TextureEffect(loadTexture(context), 1f);
        }
        return null;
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
