/*
 * Draws a bitmap through a matrix that touch events keep updating. With two or more fingers, the
 * ratio of the current finger distance to the previous one scales the image about the fingers'
 * midpoint. With one finger, each move pans the image by the change since the last event. lastX,
 * lastY and lastSpan carry the previous event's values between calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a photo that one finger moves and two fingers scale.
 */
@SuppressLint("AppCompatCustomView")
public class EditableImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;
    private float lastSpan;

    public EditableImageView(Context context, Bitmap bitmap) {
        super(context);
        // The MATRIX scale type makes the view draw by the image matrix, so postScale and
        // postTranslate take effect.
        setScaleType(ScaleType.MATRIX);
        setImageBitmap(bitmap);
        setImageMatrix(matrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() >= 2) {
            float span = span(event);
            // lastSpan is 0 right after a finger goes down, so the first two-finger move only
            // records the span. Spans of 100 and then 150 scale by 1.5.
            if (action == MotionEvent.ACTION_MOVE && lastSpan > 0 && span > 0) {
                matrix.postScale(span / lastSpan, span / lastSpan,
                        (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                setImageMatrix(matrix);
            }
            lastSpan = span;
        } else if (action == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // After a pinch the remaining finger starts a new move
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
            // On ACTION_POINTER_UP with two pointers, the lifting finger has index 0 or 1, so 1
            // minus it is the finger that stays. Its position becomes the base for the next pan.
            int other = action == MotionEvent.ACTION_DOWN ? 0 : 1 - event.getActionIndex();
            lastX = event.getX(other);
            lastY = event.getY(other);
            lastSpan = 0;
        } else if (event.getPointerCount() == 1) {
            lastX = event.getX();
            lastY = event.getY();
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    // Distance between the first two fingers
    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
