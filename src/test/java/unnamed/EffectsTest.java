/*
 * Robolectric tests of the image effects. Each test builds the same 20 x 20 image, runs an
 * effect's apply over its pixel array, and compares the result with arithmetic on the source
 * pixels. Further tests run effects through EffectRunner, both the static callback form and an
 * instance whose image and effect are set and then re-rendered or reset. Others map FilterHelper's
 * filter type numbers to effect classes and check how FilterHelper.Adjuster turns a 0 to 100
 * seek-bar value into each effect's parameter.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jsn.photoeditor.ImageRemake;
import jsn.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    /**
     * Twenty is two pixelation blocks of 10 per side, so the block test sees four blocks.
     */
    private static final int SIZE = 20;

    // A colourful 20 x 20 image: red grows to the right, green downwards, blue along the diagonal
    private static int[] image() {
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // At x = y = 19 every channel is 228 (19 * 12, and 38 * 6), so no channel passes
                // 255. The alpha of 200 is below opaque, so tests can tell whether an effect keeps
                // alpha.
                pixels[y * SIZE + x] = Color.argb(200, x * 12, y * 12, (x + y) * 6);
            }
        }
        return pixels;
    }

    /**
     * image() builds a new array on every call, so a later image() never sees changes that apply
     * made to its input.
     */
    private static int[] apply(Effect effect) {
        return effect.apply(image(), SIZE, SIZE);
    }

    private static Effect byType(int type) {
        Effect[] made = new Effect[1];
        // The effect comes back through a callback, so a one-slot array carries it out of the
        // lambda; made[0] stays null unless the callback is given an effect.
        FilterHelper.applyFilter(type, RuntimeEnvironment.getApplication(), effect -> made[0] = effect);
        return made[0];
    }

    @Test
    public void namedEffectsChangeThePixelsAsTheirNamesSay() {
        for (int color : apply(new GrayscaleEffect())) {
            assertTrue(Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color));
        }
        int[] source = image();
        int[] inverted = apply(new ColorInvertEffect());
        int[] sepia = apply(new SepiaEffect());
        for (int i = 0; i < source.length; i++) {
            assertEquals(255 - Color.red(source[i]), Color.red(inverted[i]));
            assertEquals(255 - Color.blue(source[i]), Color.blue(inverted[i]));
            assertTrue(Color.red(sepia[i]) >= Color.green(sepia[i]) && Color.green(sepia[i]) >= Color.blue(sepia[i]));
            assertEquals(200, Color.alpha(inverted[i]));
        }
        // Ten levels, 255 / 9 apart
        Set<Integer> levels = new HashSet<>();
        for (int color : apply(new PosterizeEffect())) {
            levels.add(Color.red(color));
            // Worked for red 228: 228 * 9 / 255 is 8.05, rounded to 8, and 8 * 255 / 9 is 226.7,
            // rounded to 227.
            assertEquals(Math.round(Math.round(Color.red(color) * 9 / 255f) * 255 / 9f), Color.red(color));
        }
        // Red reaches only 228, which rounds to level 8, so level 9 (255) never occurs: levels 0
        // to 8 give nine values.
        assertEquals(9, levels.size());
        int[] blocks = apply(new PixelationEffect());
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Integer division snaps each pixel to its block's top-left corner, so pixel (13,
                // 7) must equal source pixel (10, 0), index 10.
                assertEquals(source[y / 10 * 10 * SIZE + x / 10 * 10], blocks[y * SIZE + x]);
            }
        }
        int[] red = apply(new RgbEffect(1.5f, 1, 1));
        // Pixel 45 is x 5, y 2: red 60 * 1.5 gives 90, while green stays 24.
        assertEquals(Math.min(255, Math.round(Color.red(source[45]) * 1.5f)), Color.red(red[45]));
        assertEquals(Color.green(source[45]), Color.green(red[45]));
    }

    @Test
    public void neutralParametersLeaveTheImage() {
        for (Effect effect : new Effect[]{new GammaEffect(1), new SaturationEffect(1), new ContrastEffect(1),
                new RgbEffect(1, 1, 1), new SharpenEffect(0)}) {
            // The class name is the assertion message, so a failure names the effect.
            assertArrayEquals(effect.getClass().getSimpleName(), image(), apply(effect));
        }
    }

    @Test
    public void runEffectsHandsBackOneNewBitmapPerEffectInOrder() {
        Bitmap bitmap = Bitmap.createBitmap(image(), SIZE, SIZE, Bitmap.Config.ARGB_8888);
        List<Effect> effects = Arrays.asList(new ColorInvertEffect(), new GrayscaleEffect(), new SepiaEffect());
        List<Bitmap> results = new ArrayList<>();
        EffectRunner.runEffects(bitmap, effects, results::add);
        assertEquals(3, results.size());
        for (int i = 0; i < 3; i++) {
            int[] pixels = new int[SIZE * SIZE];
            results.get(i).getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
            assertArrayEquals(apply(effects.get(i)), pixels);
            // Each result must differ, by equals, from the input bitmap.
            assertNotEquals(bitmap, results.get(i));
        }
    }

    @Test
    public void runnerRendersTheCurrentEffectAnewAfterARenderRequest() {
        EffectRunner runner = new EffectRunner(RuntimeEnvironment.getApplication());
        runner.setImage(Bitmap.createBitmap(image(), SIZE, SIZE, Bitmap.Config.ARGB_8888));
        PixelationEffect pixelation = new PixelationEffect();
        runner.setEffect(pixelation);
        Bitmap first = runner.getResultBitmap();
        // With nothing changed, a second call gives a result equal to the first.
        assertEquals(first, runner.getResultBitmap());
        pixelation.adjust(0);
        runner.requestRender();
        // Source pixel 1 has red 12, and its 10-pixel block corner has red 0, so red 12 at (1, 0)
        // shows that adjust(0) no longer merges pixels.
        assertEquals(Color.red(image()[1]), Color.red(runner.getResultBitmap().getPixel(1, 0)));
        runner.reset();
        // Index 21 is x 1, y 1. The whole colour, alpha included, must match the source, so after
        // reset no effect is applied.
        assertEquals(image()[21], runner.getResultBitmap().getPixel(1, 1));
    }

    @Test
    public void filterTypesFollowTheGalleryOrderAndBlendTextures() {
        Class<?>[] gallery = {GrayscaleEffect.class, HueEffect.class, RgbEffect.class, SaturationEffect.class,
                ContrastEffect.class, RgbEffect.class, RgbEffect.class, RgbEffect.class, EmbossEffect.class,
                SharpenEffect.class, PosterizeEffect.class, WhiteBalanceEffect.class, HazeEffect.class,
                MonochromeEffect.class, VignetteEffect.class, SketchEffect.class, SepiaEffect.class, GammaEffect.class,
                ColorInvertEffect.class, PixelationEffect.class};
        for (int type = 0; type < gallery.length; type++) {
            // The type number is the index into gallery; RgbEffect sits at types 2, 5, 6 and 7.
            assertEquals(gallery[type], byType(type).getClass());
        }
        // Type 20 is one past the gallery.
        assertNull(byType(20));

        // vintage_pic1 is one solid colour; type 24 lays it over at half, type 25 covers fully
        ImageRemake.selectedOverlay = R.drawable.vintage_pic1;
        int[] half = apply(byType(24));
        // The texture colour is read after type 24 is built, from FilterHelper's static
        // cachedBitmap.
        int texture = FilterHelper.cachedBitmap.getPixel(0, 0);
        int[] full = apply(byType(25));
        int source = image()[0];
        // The one-unit tolerance allows for rounding in the blend.
        assertEquals((Color.red(source) + Color.red(texture)) / 2f, Color.red(half[0]), 1f);
        // Masking with 0xffffff compares RGB only; the next check shows alpha still comes from the
        // source.
        assertEquals(texture & 0xffffff, full[0] & 0xffffff);
        assertEquals(Color.alpha(source), Color.alpha(full[0]));
    }

    @Test
    public void adjusterMovesEachParameterOverItsRange() {
        PosterizeEffect posterize = new PosterizeEffect();
        new FilterHelper.Adjuster(posterize).adjust(0);
        Set<Integer> levels = new HashSet<>();
        for (int color : apply(posterize)) {
            levels.add(Color.red(color));
        }
        // At 0 the posterize level count drops until only black and full red remain.
        assertEquals(new HashSet<>(Arrays.asList(0, 255)), levels);

        PixelationEffect pixelation = new PixelationEffect();
        new FilterHelper.Adjuster(pixelation).adjust(100);
        int[] one = apply(pixelation);
        for (int color : one) {
            // At 100 one block spans the whole 20 x 20 image, so every pixel equals the first.
            assertEquals(one[0], color);
        }

        RgbEffect bright = new RgbEffect(1, 1, 1);
        new FilterHelper.Adjuster(bright).adjust(50);
        // For RgbEffect, 50 is the neutral midpoint, and 0 scales every channel to black.
        assertArrayEquals(image(), apply(bright));
        new FilterHelper.Adjuster(bright).adjust(0);
        // The mask ignores alpha, which RgbEffect keeps.
        assertEquals(0, apply(bright)[45] & 0xffffff);

        // Effects with no seek bar in the editor have no parameter to move
        GrayscaleEffect gray = new GrayscaleEffect();
        new FilterHelper.Adjuster(gray).adjust(77);
        assertArrayEquals(apply(new GrayscaleEffect()), apply(gray));
    }
}
