/*
 * Robolectric tests of ShapeSecondActivity on a fixed 800×1280 dp screen. Each test opens the
 * screen with a generated photo passed as the "imagePath" extra, then touches the movable photo
 * view, the shape category galleries, the colour picker, the editor round trip and the done
 * button. The touch helper builds multi-pointer events for drag and pinch. Backgrounds are told
 * apart by the resource id recorded by Robolectric, which is -1 for a tinted shape made from a
 * bitmap.
 */
package jsn.photoeditor;

import static jsn.photoeditor.TestSupport.lastStarted;
import static jsn.photoeditor.TestSupport.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.EditableImageView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class ShapeScreenTest {

    private static ShapeSecondActivity open(File photo) {
        Intent intent = new Intent().putExtra("imagePath", photo.getPath());
        return Robolectric.buildActivity(ShapeSecondActivity.class, intent).setup().get();
    }

    private static Bitmap shownPhoto(ShapeSecondActivity shape) {
        FrameLayout frame = shape.findViewById(R.id.imageview_frame);
        // The movable photo is the first child of the frame, and its bitmap is what the screen is
        // showing.
        return ((BitmapDrawable) ((EditableImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
    }

    // The shape resource shown, or -1 for a tinted shape, drawn from a bitmap of the screen's own
    private static int background(ShapeSecondActivity shape) {
        return shadowOf(shape.findViewById(R.id.shape_frame_background).getBackground()).getCreatedFromResId();
    }

    private static MotionEvent touch(int action, float... xy) {
        // Coordinates come in x, y pairs with pointer ids 0 to n−1; an odd last value is ignored.
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Pressure and size are 1, and the meta state, button state, device, edge flags, source
        // and flags are all 0.
        return MotionEvent.obtain(now, now, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void openShowsThePhotoScaledAndTurnedInAMovableView() throws Exception {
        ShapeSecondActivity shape = open(photo("wide.jpg", 1100, 500, 6));
        Bitmap shown = shownPhoto(shape);
        // 1100×500 is halved to 550×250, then turned, giving 250×550.
        assertEquals(250, shown.getWidth());
        assertEquals(550, shown.getHeight());
        // A photo opens on the circle shape until another shape is picked.
        assertEquals(R.drawable.circle, background(shape));

        EditableImageView view = (EditableImageView) ((FrameLayout) shape.findViewById(R.id.imageview_frame)).getChildAt(0);
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        // A one-finger drag from (10,10) to (40,30) moves the image by (30,20).
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);
        // A second pointer goes down at index 1, 100 px from the first.
        view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 40, 30, 140, 30));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30, 240, 30));
        view.getImageMatrix().getValues(values);
        // Spreading the fingers from 100 px to 200 px apart doubles the scale.
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
    }

    @Test
    public void unreadablePathSaysSoAndCloses() {
        ShapeSecondActivity shape = open(new File("/no/such/photo.jpg"));
        assertEquals("unsupported image file", ShadowToast.getTextOfLatestToast());
        // A path that cannot be read shows a toast and closes the screen.
        assertTrue(shape.isFinishing());
    }

    @Test
    public void categoriesShowThumbnailsThatSetTheShape() throws Exception {
        ShapeSecondActivity shape = open(photo("square.jpg", 300, 300, 1));
        LinearLayout gallery = shape.findViewById(R.id.dfrntcatgry_shapes_layout);
        View categories = shape.findViewById(R.id.shapes_category_layout);
        // Each category button is paired with the shape that its thumbnail 3 should set.
        int[][] buttonsAndShapes = {{R.id.nature_shapes_btn, R.drawable.genda}, {R.id.animal_shapes_btn, R.drawable.dog},
                {R.id.heart_shapes_btn, R.drawable.dropedheart}, {R.id.trigo_shapes_btn, R.drawable.pentagon}};
        for (int[] buttonAndShape : buttonsAndShapes) {
            shape.findViewById(buttonAndShape[0]).performClick();
            assertEquals(View.GONE, categories.getVisibility());
            assertEquals(16, gallery.getChildCount());
            // Thumbnail 0 in every category leads back to the category list rather than to a
            // shape.
            assertEquals(R.drawable.back_to_category, shadowOf(((ImageView) gallery.findViewById(0)).getDrawable()).getCreatedFromResId());
            gallery.findViewById(3).performClick();
            assertEquals(buttonAndShape[1], background(shape));
            gallery.findViewById(0).performClick();
            assertEquals(View.VISIBLE, categories.getVisibility());
            assertEquals(View.GONE, gallery.getVisibility());
        }
        shape.findViewById(R.id.nature_shapes_btn).performClick();
        // The shapes button also returns from an open category to the list.
        shape.findViewById(R.id.shapes_btn).performClick();
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.GONE, gallery.getVisibility());
    }

    private static AlertDialog pickColour(ShapeSecondActivity shape) {
        shape.findViewById(R.id.shape_color_btn).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void pickedColourTintsThisShapeAndLaterOnesAndCancelKeepsIt() throws Exception {
        ShapeSecondActivity shape = open(photo("square.jpg", 300, 300, 1));
        AlertDialog picker = pickColour(shape);
        // Cancel leaves the circle resource in place; idling runs the dialog's dismissal first.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.circle, background(shape));

        picker = pickColour(shape);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After OK the background is a tinted bitmap, so no resource id is recorded.
        assertEquals(-1, background(shape));
        Bitmap tinted = ((BitmapDrawable) shape.findViewById(R.id.shape_frame_background).getBackground()).getBitmap();

        shape.findViewById(R.id.heart_shapes_btn).performClick();
        ((LinearLayout) shape.findViewById(R.id.dfrntcatgry_shapes_layout)).findViewById(5).performClick();
        assertEquals(-1, background(shape));
        // A shape picked later is tinted as well, as a new bitmap.
        assertNotEquals(tinted, ((BitmapDrawable) shape.findViewById(R.id.shape_frame_background).getBackground()).getBitmap());
    }

    @Test
    public void editorGetsThePhotoAndItsResultNineReplacesIt() throws Exception {
        ShapeSecondActivity shape = open(photo("square.jpg", 300, 300, 1));
        lastStarted();
        shape.findViewById(R.id.shape_editor_btn).performClick();
        Intent editor = lastStarted();
        assertEquals(ImageRemake.class.getName(), editor.getComponent().getClassName());
        assertTrue(new File(editor.getData().getPath()).exists());
        // The editor is asked for 800, the same value the share screen's image width shows later.
        assertEquals(800, editor.getIntExtra("picresolution", 0));
        assertEquals(8, editor.getStringArrayExtra("tool_title").length);

        // The shape screen reads the edited file in, shows it and deletes the file
        File edited = photo("edited.jpg", 120, 80, 1);
        Bitmap before = shownPhoto(shape);
        shadowOf(shape).receiveResult(editor, 0, new Intent().setData(Uri.fromFile(edited)));
        // Results other than 9 are ignored, and the edited file stays in place.
        assertEquals(before, shownPhoto(shape));
        assertTrue(edited.exists());
        shadowOf(shape).receiveResult(editor, 9, new Intent().setData(Uri.fromFile(edited)));
        assertNotEquals(before, shownPhoto(shape));
        // Result 9 replaces the shown photo and deletes the edited file after it has been read.
        assertTrue(!edited.exists());
    }

    @Test
    public void doneSavesTheSquareAndShareScreenSendsIt() throws Exception {
        ShapeSecondActivity shape = open(photo("square.jpg", 300, 300, 1));
        lastStarted();
        shape.findViewById(R.id.shape_done_btn).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        File saved = new File(AdManager.savedPath);
        // Done saves into the creations folder that the album reads and records the path in
        // AdManager.savedPath.
        assertEquals(AdManager.folderName, saved.getParentFile().getName());
        assertTrue(saved.length() > 0);
        Intent share = lastStarted();
        assertEquals(Share_activity.class.getName(), share.getComponent().getClassName());

        Share_activity screen = Robolectric.buildActivity(Share_activity.class, share).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        assertEquals(800, shown.getWidth());
        screen.findViewById(R.id.share_btn).performClick();
        Intent chooser = lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, which carries the saved file's uri as its
        // stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Where the file can't be written, the user is told so and no share screen opens
        File folder = saved.getParentFile();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        // A plain file now takes the folder's name, so the next save cannot write there.
        new FileOutputStream(folder).close();
        shape.findViewById(R.id.shape_done_btn).performClick();
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        // A failed save shows "Not saved" and starts no share screen.
        assertEquals(null, lastStarted());
    }
}
