/*
 * Rotates a view about the vertical axis from fromDegrees to toDegrees around the pivot (centerX,
 * centerY), and moves it along the camera's z axis by up to depth. reverse picks whether that
 * offset grows from 0 to depth or shrinks from depth to 0. The Camera is created in initialize,
 * which Android runs before applyTransformation.
 */
package page.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
	public final float	fromDegrees;
	public final float	toDegrees;
	public final float	centerX;
	public final float	centerY;
	public final float	depth;
	/**
	 * Created in initialize rather than in the constructor.
	 */
	public Camera		camera;
	public final boolean reverse;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth,
			boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = depth;
		this.reverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		final float fromDegrees = this.fromDegrees;
		// Linear in the interpolated time: from 0 to 90 degrees at time 0.5 gives 45.
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();

		camera.save();
		// With depth 300 at time 0.25, reverse gives a z offset of 75 and the normal direction
		// gives 225.
		if (reverse) {
			camera.translate(0.0f, 0.0f, depth * interpolatedTime);
		} else {
			camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
		}
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Moves the pivot to (centerX, centerY); without these two steps the turn would happen
		// about the view's top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
