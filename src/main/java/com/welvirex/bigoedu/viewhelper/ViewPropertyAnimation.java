/*
 * Emulates pivot, scale and rotation on pre-Honeycomb views through a zero-length Animation that
 * stays applied. The animation's transformation is rebuilt from the stored fields on every draw.
 * attach keeps one instance per view. Each setter records the old bounds, changes its field, then
 * invalidates the union of the old and new bounds in the parent.
 */
package com.welvirex.bigoedu.viewhelper;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewPropertyAnimation extends Animation {

	/**
	 * Parses the legacy SDK string field. Level 11 is Honeycomb, the first release with View
	 * transform setters.
	 */
	public static final boolean PRE_HONEYCOMB = Integer.valueOf(android.os.Build.VERSION.SDK).intValue() < 11;
	/**
	 * Weak keys keep a cached animator from holding its view alive.
	 */
	private static final WeakHashMap<View, ViewPropertyAnimation> animators = new WeakHashMap<View, ViewPropertyAnimation>();
	
	private final Camera camera = new Camera();
	private final WeakReference<View> targetRef;

	private float alpha = 1;
	private float pivotX, pivotY;
	private float translationX, translationY;
	private float rotationX, rotationY, rotationZ;
	private float scaleX = 1, scaleY = 1;
	private boolean pivotSet;

	private final RectF bounds = new RectF();
	private final RectF invalidateRect = new RectF();
	private final Matrix matrix = new Matrix();

	public static ViewPropertyAnimation attach(View target) {
		ViewPropertyAnimation animator = animators.get(target);
		// A new instance is made when none is cached or the view's current animation has been
		// replaced, because the cached one would no longer be applied.
		if (animator == null || animator != target.getAnimation()) {
			animator = new ViewPropertyAnimation(target);
			animators.put(target, animator);
		}

		return animator;
	}

	/**
	 * A duration of 0 with fillAfter makes the transformation take effect at once and persist
	 * afterwards.
	 */
	private ViewPropertyAnimation(View target) {
		setDuration(0);
		setFillAfter(true);
		target.setAnimation(this);
		targetRef = new WeakReference<View>(target);
	}

	private void updateBounds() {
		View target = targetRef.get();
		if (target != null)
			computeBounds(bounds, target);
	}

	/**
	 * Builds rotation about the pivot, then scale about the pivot, then translation. The pivot
	 * defaults to the view's centre until a pivot setter runs. The Z rotation is negated before it
	 * goes to Camera.
	 */
	private void computeMatrix(Matrix matrix, View target) {
		float w = target.getWidth();
		float h = target.getHeight();
		float pX = pivotSet ? pivotX : w / 2;
		float pY = pivotSet ? pivotY : h / 2;
		float rX = rotationX;
		float rY = rotationY;
		float rZ = rotationZ;
		if (rX != 0 || rY != 0 || rZ != 0) {
			Camera camera = this.camera;
			camera.save();
			camera.rotateX(rX);
			camera.rotateY(rY);
			camera.rotateZ(-rZ);
			camera.getMatrix(matrix);
			camera.restore();
			matrix.preTranslate(-pX, -pY);
			matrix.postTranslate(pX, pY);
		}
		float sX = scaleX;
		float sY = scaleY;
		if (sX != 1 || sY != 1) {
			matrix.postScale(sX, sY);
			// Keeps the pivot fixed after scaling. For example, with w 100, pivot 50 and sX 2 the
			// shift is -(0.5)(200-100) = -50, so x 50 scales to 100 and moves back to 50.
			matrix.postTranslate(-(pX / w) * ((sX * w) - w), -(pY / h) * ((sY * h) - h));
		}
		matrix.postTranslate(translationX, translationY);
	}

	/**
	 * Maps the view's rectangle through the matrix and offsets it into parent coordinates. The
	 * edges are swapped when a negative scale has flipped them.
	 */
	private void computeBounds(RectF r, View v) {
		r.set(0, 0, v.getWidth(), v.getHeight());
		Matrix m = matrix;
		m.reset();
		computeMatrix(m, v);
		m.mapRect(r);
		r.offset(v.getLeft(), v.getTop());
		if (r.right < r.left) {
			final float f = r.right;
			r.right = r.left;
			r.left = f;
		}
		if (r.bottom < r.top) {
			final float f = r.top;
			r.top = r.bottom;
			r.bottom = f;
		}
	}

	private void invalidateTarget() {
		View target = targetRef.get();
		if (target != null && target.getParent() != null) {
			RectF invalidateRect = this.invalidateRect;
			computeBounds(invalidateRect, target);
			// The union of the new bounds with the bounds saved before the change lets both the
			// vacated and the newly covered areas redraw. floor and ceil cover fractional edges.
			invalidateRect.union(bounds);
			((View) target.getParent()).invalidate((int) Math.floor(invalidateRect.left), (int) Math.floor(invalidateRect.top), (int) Math.ceil(invalidateRect.right), (int) Math.ceil(invalidateRect.bottom));
		}
	}

	/**
	 * updateBounds captures the area before the change. The first call always runs, because
	 * pivotSet starts false.
	 */
	public void setPivotX(float pivotX) {
		if (!pivotSet || this.pivotX != pivotX) {
			updateBounds();
			pivotSet = true;
			this.pivotX = pivotX;
			invalidateTarget();
		}
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		View target = targetRef.get();
		if (target != null) {
			t.setAlpha(alpha);
			computeMatrix(t.getMatrix(), target);
		}
	}

	public void setPivotY(float pivotY) {
		if (!pivotSet || this.pivotY != pivotY) {
			updateBounds();
			pivotSet = true;
			this.pivotY = pivotY;
			invalidateTarget();
		}
	}

	public void setScaleX(float scaleX) {
		if (this.scaleX != scaleX) {
			updateBounds();
			this.scaleX = scaleX;
			invalidateTarget();
		}
	}
}
