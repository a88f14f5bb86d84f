/*
 * Flips one view into another about the vertical axis over 300 ms. fromView turns from 0 to 90
 * degrees, then at the midpoint it is hidden and toView shown. The turn then continues from -90
 * back to 0 about the view's center.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipYAnimation extends Animation {

    private float pivotX;
    private float pivotY;
    private Camera camera;
    private View fromView;
    private View toView;

    public FlipYAnimation(View fromView, View toView){
        this.fromView = fromView;
        this.toView = toView;
        setDuration(300);
        // Fill-after is off, so the transform is not held once the animation ends; the visibility
        // swap remains.
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t){

        // The PI factors cancel, so the angle is 180 × interpolatedTime degrees; for example, 0.5
        // gives 90.
        final float angle = (float)(180d*(interpolatedTime*Math.PI)/Math.PI);
        float cameraAngle = angle;
        // After the midpoint 180 is subtracted, so 0.75 yields -45 and toView turns from edge-on
        // to face-on by the end.
        if(interpolatedTime >= 0.5f){
            cameraAngle = angle - 180;
            fromView.setVisibility(View.GONE);
            toView.setVisibility(View.VISIBLE);
        }

        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(cameraAngle);
        camera.getMatrix(matrix);
        camera.restore();

        // Translating to and from the center around the camera matrix keeps the rotation pivoting
        // on the view's middle rather than its left edge.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);

    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division drops half a pixel for odd sizes, so a width of 75 gives 37. The camera
        // created here is needed before any applyTransformation call.
        pivotX = width / 2;
        pivotY = height / 2;
        camera = new Camera();
    }

}
