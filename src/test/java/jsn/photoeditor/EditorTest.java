/*
 * Robolectric tests that drive the ImageRemake editor activity. Each test opens a generated photo
 * through an intent, waits for the eight tool buttons, and then clicks tools, gallery items and
 * the apply, back and done controls. Most checks compare the preview and original bitmaps pixel by
 * pixel with what the effect classes compute. A click may post work or animations to the paused
 * main looper, so settle() idles it before anything is read, and waitFor polls where a result does
 * not appear at once. The @Before hook makes the device report OpenGL ES 2.0, and one test
 * withdraws this to see the editor refuse to open.
 */
package jsn.photoeditor;

import static jsn.photoeditor.TestSupport.photo;
import static jsn.photoeditor.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FlipXAnimation;
import unnamed.FlipYAnimation;
import unnamed.SepiaEffect;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Eight titles are passed as the "tool_title" extra, one for each of the eight buttons that
     * open() waits for; the first button still reads "Crop", not "CROP".
     */
    private static final String[] TITLES = {"CROP", "ORIENTATION", "EFFECTS", "VINTAGE", "OVERLAY", "FRAMES", "BORDER", "RESET"};

    @Before
    public void reportOpenGlEs2() {
        ConfigurationInfo info = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the high 16 bits, so 0x20000 means ES 2.0.
        info.reqGlEsVersion = 0x20000;
        // Set before every test on the application's ActivityManager shadow, so each activity
        // built afterwards sees ES 2.0 unless a test overrides it.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
    }

    private static ImageRemake open(Uri photo) throws InterruptedException {
        // "picresolution" 300 limits the working size: a 400×200 photo is halved to 300×150, then
        // turned to 150×300.
        Intent intent = new Intent().setData(photo).putExtra("picresolution", 300).putExtra("tool_title", TITLES);
        ImageRemake editor = Robolectric.buildActivity(ImageRemake.class, intent).setup().get();
        // The finishing check lets the tests for failed opens return instead of polling for
        // buttons that never appear.
        waitFor(() -> editor.buttonGallery.getChildCount() == 8 || editor.isFinishing());
        return editor;
    }

    // A photo already at the editor's resolution, so that its pixels are kept as decoded
    private static ImageRemake openPhoto() throws Exception {
        return open(Uri.fromFile(photo("photo.jpg", 300, 150, 1)));
    }

    // Runs the editor's animations to their end
    private static void settle() {
        // Advancing two seconds of the paused looper's clock also runs delayed runnables, not just
        // those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void tool(ImageRemake editor, int id) {
        // Buttons are found by view id, and the ids follow the tools, not the title order: 1
        // effects, 2 crop, 3 vintage, 6 reset, 7 border, 8 orientation.
        editor.buttonGallery.findViewById(id).performClick();
        settle();
    }

    private static void apply(ImageRemake editor) {
        // Apply commits the preview into originalBitmap and hides the open gallery, as the tests
        // below assert.
        editor.findViewById(R.id.pic_apply_layout).performClick();
        settle();
    }

    private static Bitmap preview(ImageRemake editor) {
        // Relies on the preview holding a BitmapDrawable; any other drawable makes this cast
        // throw.
        return ((BitmapDrawable) editor.previewView.getDrawable()).getBitmap();
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Row-major with a stride of one row, so index y * width + x matches the pixel order of
        // the effect classes' int arrays.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    @Test
    public void openShowsThePhotoScaledAndTurnedUnderTheEightTools() throws Exception {
        ImageRemake editor = open(Uri.fromFile(photo("turned.jpg", 400, 200, 6)));
        // 150×300 rather than 300×150 shows that the turn was applied after scaling.
        assertEquals(150, preview(editor).getWidth());
        assertEquals(300, preview(editor).getHeight());
        assertEquals(8, editor.buttonGallery.getChildCount());
        // The label is the second child of each tool button.
        assertEquals("Crop", ((TextView) ((ViewGroup) editor.buttonGallery.getChildAt(0)).getChildAt(1)).getText());
    }

    @Test
    public void withoutABannerThePhotoShowsBetweenTheTopBarAndTheGalleries() throws Exception {
        ImageRemake editor = openPhoto();
        // A tool is opened first so that the layout has run and the photo area has its final size.
        tool(editor, 1);
        assertEquals(View.GONE, editor.findViewById(R.id.adViewContainer_Banner).getVisibility());
        View photoArea = editor.findViewById(R.id.Firstimage);
        assertTrue(photoArea.getHeight() > 0);
        assertTrue(photoArea.getTop() >= editor.findViewById(R.id.pic_top_bar).getBottom());
        // With the banner container GONE, the photo area must lie fully between the top bar and
        // the galleries.
        assertTrue(photoArea.getBottom() <= editor.findViewById(R.id.gallery_layout).getTop());
    }

    @Test
    public void missingFileOrNoOpenGlEs2SaysSoAndCloses() throws Exception {
        // The message depends on the path: a missing .png is reported as a format problem, while
        // an .mp4 or a content row with no path is reported as unsupported media.
        ImageRemake missing = open(Uri.fromFile(new File("/no/such/photo.png")));
        assertEquals("Image Format not supported .", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());

        ImageRemake unsupported = open(Uri.fromFile(new File("/no/such/clip.mp4")));
        assertEquals("Unsupported media file.", ShadowToast.getTextOfLatestToast());
        assertTrue(unsupported.isFinishing());

        // The "nodata" path makes the stub provider return a row without the data column, so the
        // editor gets no file path.
        Robolectric.setupContentProvider(HomeScreenTest.PickedImages.class, "picked");
        ImageRemake noPath = open(Uri.parse("content://picked/nodata/3"));
        assertEquals("Unsupported media file.", ShadowToast.getTextOfLatestToast());
        assertTrue(noPath.isFinishing());

        // An empty ConfigurationInfo has reqGlEsVersion 0, which overrides the ES 2.0 set in
        // @Before for this last open.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(new ConfigurationInfo());
        ImageRemake noGl = openPhoto();
        // Toasts from the earlier opens are still recorded, but their texts differ from the
        // expected one, so a missing refusal toast still fails here.
        assertEquals("Editor is not supported in this device.", ShadowToast.shownToastCount() > 0
                ? ShadowToast.getTextOfLatestToast() : null);
        assertTrue(noGl.isFinishing());
    }

    @Test
    public void effectThumbnailAppliesItsEffectAndTheSeekBarMovesItsParameter() throws Exception {
        ImageRemake editor = openPhoto();
        tool(editor, 1);
        assertEquals(View.VISIBLE, editor.effectGallery.getVisibility());
        // Thumbnail view ids equal their positions, so child 16 and findViewById(16) both stand
        // for Sepia.
        assertEquals(20, editor.effectGallery.getChildCount());
        assertEquals("Sepia", ((TextView) editor.effectGallery.getChildAt(16).findViewById(R.id.txt_view)).getText());
        // The unedited pixels are taken before any effect, so each expected result can be computed
        // with the effect classes on the same input.
        int[] original = pixels(editor.originalBitmap);
        int width = editor.originalBitmap.getWidth();
        int height = editor.originalBitmap.getHeight();

        editor.effectGallery.findViewById(16).performClick();
        // This compares bitmap identity: it waits until the preview has been replaced by a new
        // bitmap.
        waitFor(() -> editor.previewView.getDrawable() != null && preview(editor) != editor.originalBitmap);
        // A fresh SepiaEffect is expected to match the thumbnail's default, full intensity.
        int[] sepia = new SepiaEffect().apply(original, width, height);
        assertArrayEquals(sepia, pixels(preview(editor)));
        assertEquals(View.VISIBLE, editor.seekBarLayout.getVisibility());

        // The seek bar moves the sepia intensity: half way, then none, then full
        SepiaEffect half = new SepiaEffect();
        // adjust(50) on a separate instance gives the expected half-intensity pixels.
        half.adjust(50);
        editor.seekBar.setProgress(50);
        // setProgress does not call onStopTrackingTouch, so the test calls it as a finished drag
        // would.
        editor.onStopTrackingTouch(editor.seekBar);
        assertArrayEquals(half.apply(original, width, height), pixels(preview(editor)));
        editor.seekBar.setProgress(0);
        editor.onStopTrackingTouch(editor.seekBar);
        // Progress 0 must give back the original pixels exactly, not just nearly.
        assertArrayEquals(original, pixels(preview(editor)));
        editor.seekBar.setProgress(100);
        editor.onStopTrackingTouch(editor.seekBar);
        assertArrayEquals(sepia, pixels(preview(editor)));

        apply(editor);
        // After apply, the committed photo holds the sepia pixels and becomes the base for the
        // next edit.
        assertArrayEquals(sepia, pixels(editor.originalBitmap));
        assertEquals(View.GONE, editor.effectGallery.getVisibility());

        // Back drops the effect
        tool(editor, 1);
        // Effect 18 is previewed on top of the committed sepia and then dropped with Back.
        editor.effectGallery.findViewById(18).performClick();
        waitFor(() -> preview(editor) != editor.originalBitmap);
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back returns the preview to the committed sepia and leaves originalBitmap unchanged.
        assertArrayEquals(sepia, pixels(preview(editor)));
        assertArrayEquals(sepia, pixels(editor.originalBitmap));
    }

    @Test
    public void vintageBlendsItsTextureOverThePhoto() throws Exception {
        ImageRemake editor = openPhoto();
        tool(editor, 3);
        // The vintage gallery holds 13 textures, and texture 0 is the resource decoded below.
        assertEquals(13, editor.vintageGallery.getChildCount());
        int photo = editor.originalBitmap.getPixel(10, 10);
        editor.vintageGallery.findViewById(0).performClick();
        int texture = BitmapFactory.decodeResource(editor.getResources(), R.drawable.vintage_pic1).getPixel(0, 0);
        int blended = preview(editor).getPixel(10, 10);
        // This expects an even blend per channel: red 200 over red 100 gives 150, with 1 of
        // tolerance for rounding.
        assertEquals((Color.red(photo) + Color.red(texture)) / 2f, Color.red(blended), 1f);
        assertEquals((Color.blue(photo) + Color.blue(texture)) / 2f, Color.blue(blended), 1f);
        apply(editor);
        // Apply must store the blended pixel exactly as previewed.
        assertEquals(blended, editor.originalBitmap.getPixel(10, 10));
    }

    @Test
    public void cropAppliesTheCroppedPhoto() throws Exception {
        ImageRemake editor = openPhoto();
        tool(editor, 2);
        // The crop gallery has 13 choices, and the crop view shows while the tool is open.
        assertEquals(13, editor.cropGallery.getChildCount());
        assertEquals(View.VISIBLE, editor.cropView.getVisibility());
        ((ViewGroup) editor.cropGallery.getChildAt(1)).getChildAt(0).performClick();
        // The crop is read before apply, because apply hides the crop view.
        Bitmap cropped = editor.cropView.getCroppedImage();
        apply(editor);
        assertEquals(View.GONE, editor.cropView.getVisibility());
        assertEquals(cropped.getWidth(), editor.originalBitmap.getWidth());
        assertEquals(cropped.getWidth(), cropped.getHeight(), 1);
        assertNotEquals(editor.originalBitmap.getWidth(), 300);
    }

    @Test
    public void orientationTurnsAndFlipsThePhoto() throws Exception {
        ImageRemake editor = openPhoto();
        tool(editor, 8);
        editor.findViewById(R.id.rotate_left).performClick();
        // Turning left once makes 300×150 into 150×300.
        assertEquals(150, preview(editor).getWidth());
        editor.findViewById(R.id.rotate_right).performClick();
        editor.findViewById(R.id.rotate_right).performClick();
        // Two right turns after one left amount to one right turn from the start, so the height is
        // again 300.
        assertEquals(300, preview(editor).getHeight());
        // modifiedBitmap is taken before the flip, and the flip is animated, so the looper is
        // settled before comparing.
        Bitmap turned = editor.modifiedBitmap;
        editor.findViewById(R.id.flip_x).performClick();
        settle();
        assertNotEquals(turned, preview(editor));
        apply(editor);
        // Apply keeps the turned 150×300 size.
        assertEquals(150, editor.originalBitmap.getWidth());
        assertEquals(300, editor.originalBitmap.getHeight());

        // Past halfway a flip shows the incoming view in place of the outgoing one
        View outgoing = new View(editor);
        View incoming = new View(editor);
        for (Animation flip : new Animation[]{new FlipXAnimation(outgoing, incoming), new FlipYAnimation(outgoing, incoming)}) {
            // The incoming view is hidden first so that its visibility afterwards can only come
            // from the animation.
            incoming.setVisibility(View.GONE);
            // initialize gives the animation its own and its parent's size, and setStartTime(0)
            // fixes the start so time 250 is measured from it.
            flip.initialize(100, 100, 100, 100);
            flip.setStartTime(0);
            flip.getTransformation(250, new Transformation());
            assertEquals(View.GONE, outgoing.getVisibility());
            assertEquals(View.VISIBLE, incoming.getVisibility());
        }
    }

    @Test
    public void borderTakesItsColourAndWidth() throws Exception {
        ImageRemake editor = openPhoto();
        // Opening the border tool already gives a bordered preview that differs from the original.
        tool(editor, 7);
        Bitmap bordered = preview(editor);
        assertNotEquals(editor.originalBitmap, bordered);

        editor.borderGallery.findViewById(0).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Idling lets the picker dialog lay out, so that square.getWidth() is not zero when the
        // touch is built.
        shadowOf(Looper.getMainLooper()).idle();
        // From white, full saturation at full value gives red
        View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button hands the picked colour to the editor's borderColor.
        assertEquals(Color.RED, editor.borderColor);

        editor.borderGallery.findViewById(1).performClick();
        assertEquals(View.VISIBLE, editor.seekBarLayout.getVisibility());
        editor.seekBar.setProgress(20);
        editor.onStopTrackingTouch(editor.seekBar);
        // Progress 20 is read back as an adjustValue of 22.
        assertEquals(22, editor.adjustValue);
        Bitmap widened = preview(editor);
        apply(editor);
        assertEquals(widened.getWidth(), editor.originalBitmap.getWidth());
        // After apply, the preview shows the same bitmap object as the committed photo.
        assertEquals(editor.originalBitmap, preview(editor));
    }

    @Test
    public void resetBringsTheOriginalPhotoBack() throws Exception {
        ImageRemake editor = openPhoto();
        int[] original = pixels(editor.originalBitmap);
        tool(editor, 1);
        editor.effectGallery.findViewById(18).performClick();
        waitFor(() -> preview(editor) != editor.originalBitmap);
        apply(editor);
        // The effect must change at least the top-left pixel so that the reset has something to
        // undo.
        assertNotEquals(original[0], editor.originalBitmap.getPixel(0, 0));

        // Tool 6 asks for confirmation in a dialog, and its yes button restores the opened photo.
        tool(editor, 6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.pic_dialog_yes).performClick();
        assertArrayEquals(original, pixels(editor.originalBitmap));
        assertEquals(editor.originalBitmap, preview(editor));
    }

    @Test
    public void backAsksToLeaveAndDoneReturnsTheSavedPhoto() throws Exception {
        ImageRemake leaving = openPhoto();
        // Back is consumed (true) and asks before leaving; "no" keeps the editor open.
        assertTrue(leaving.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.pic_dialog_no).performClick();
        assertTrue(!leaving.isFinishing());
        leaving.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_dialog_yes).performClick();
        assertTrue(leaving.isFinishing());
        // Leaving through the dialog finishes with result code 0, with no photo returned.
        assertEquals(0, shadowOf(leaving).getResultCode());

        ImageRemake done = openPhoto();
        done.findViewById(R.id.pic_done_layout).performClick();
        assertTrue(done.isFinishing());
        // Done finishes with result code 9, and the result data points to a non-empty saved file;
        // the shape screen accepts only this code.
        assertEquals(9, shadowOf(done).getResultCode());
        File saved = new File(shadowOf(done).getResultIntent().getData().getPath());
        assertTrue(saved.length() > 0);
    }
}
