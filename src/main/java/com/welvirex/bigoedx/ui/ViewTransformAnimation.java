/*
 * Keeps one transform animation per view and draws the view pivoted and scaled by rebuilding a
 * matrix from stored fields in applyTransformation. of returns the cached instance for a view, or
 * attaches a new one when the view's animation has been replaced. Each setter records the old
 * on-screen bounds, stores the value, then invalidates the parent over the old and new bounds so
 * both regions redraw. Only the pivots and scaleX have setters here, so alpha, the rotations,
 * scaleY and the translations keep their starting values.
 */
package com.welvirex.bigoedx.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

// Applies pivot and scale to a view through a permanent zero-length animation on platforms without view properties.
  public final class ViewTransformAnimation extends Animation
{
  /**
   * Parses the SDK level string; API 11 is Honeycomb.
   */
  public static final boolean PRE_HONEYCOMB = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
  /**
   * Weak keys let views be collected even while their animation is cached.
   */
  private static final WeakHashMap<View, ViewTransformAnimation> ANIMATORS = new WeakHashMap<>();
  private float alpha = 1.0F;
  private final RectF bounds = new RectF();
  private final Camera camera = new Camera();
  private final Matrix matrix = new Matrix();
  private float pivotX;
  private boolean pivotSet;
  private float pivotY;
  private float rotationX;
  private float rotationY;
  private float rotationZ;
  private float scaleX = 1.0F;
  private float scaleY = 1.0F;
  private float translationX;
  private float translationY;
  private final RectF unionBounds = new RectF();
  private final WeakReference<View> viewRef;

  private ViewTransformAnimation(View view){
    // Zero duration with fill-after keeps the final transformation applied permanently once the
    // view runs the animation.
    setDuration(0L);
    setFillAfter(true);
    view.setAnimation(this);
    this.viewRef = new WeakReference<>(view);
  }

  private void computeMatrix(Matrix matrix, View view){
    float width = view.getWidth();
    float height = view.getHeight();
    // One flag covers both axes: after only setPivotX, pivotY is used at its stored value, 0 by
    // default, instead of the centre.
    boolean pivotSet = this.pivotSet;
    float pivotX;
    if (pivotSet)
      pivotX = this.pivotX;
    else
      pivotX = width / 2.0F;
    float pivotY;
    if (pivotSet)
      pivotY = this.pivotY;
    else
      pivotY = height / 2.0F;
    float rotationX = this.rotationX;
    float rotationY = this.rotationY;
    float rotationZ = this.rotationZ;
    if ((rotationX != 0.0F) || (rotationY != 0.0F) || (rotationZ != 0.0F)){
      Camera camera = this.camera;
      camera.save();
      camera.rotateX(rotationX);
      camera.rotateY(rotationY);
      camera.rotateZ(-rotationZ);
      camera.getMatrix(matrix);
      camera.restore();
      // Shifting the pivot to the origin before the rotation and back after it makes the rotation
      // turn about the pivot.
      matrix.preTranslate(-pivotX, -pivotY);
      matrix.postTranslate(pivotX, pivotY);
    }
    float scaleX = this.scaleX;
    float scaleY = this.scaleY;
    if ((scaleX != 1.0F) || (scaleY != 1.0F)){
      matrix.postScale(scaleX, scaleY);
      // Offsets the scale so the pivot stays in place; the shift equals the pivot times (scale
      // minus 1). Example: width 100, pivotX 50 and scaleX 2 move x 50 to 100, and the shift of
      // -50 returns it to 50.
      matrix.postTranslate(-(pivotX / width) * (scaleX * width - width), -(pivotY / height) * (scaleY * height - height));
    }
    matrix.postTranslate(this.translationX, this.translationY);
  }

  private void computeRect(RectF rect, View view){
    rect.set(0.0F, 0.0F, view.getWidth(), view.getHeight());
    // Reuses the shared matrix field, so every call overwrites it.
    Matrix transform = this.matrix;
    transform.reset();
    computeMatrix(transform, view);
    transform.mapRect(rect);
    // Adds the view's left and top so the rect is in parent coordinates.
    rect.offset(view.getLeft(), view.getTop());
    // A negative scale can flip the mapped rect; swapping keeps left at or before right and top at
    // or before bottom.
    if (rect.right < rect.left){
      float right = rect.right;
      rect.right = rect.left;
      rect.left = right;
    }
    if (rect.bottom < rect.top){
      float top = rect.top;
      rect.top = rect.bottom;
      rect.bottom = top;
    }
  }

  public static ViewTransformAnimation of(View view){
    ViewTransformAnimation animation = ANIMATORS.get(view);
    // A new animation is made when the view's animation is no longer the cached one, for example
    // after another animation replaced it.
    if ((animation == null) || (animation != view.getAnimation())){
      animation = new ViewTransformAnimation(view);
      ANIMATORS.put(view, animation);
    }
    return animation;
  }

  private void updateBounds(){
    View view = this.viewRef.get();
    if (view != null)
      computeRect(this.bounds, view);
  }

  // Invalidates the parent over the union of the old and the new bounds.
  private void invalidateParent(){
    View view = this.viewRef.get();
    if ((view != null) && (view.getParent() != null)){
      RectF unionBounds = this.unionBounds;
      computeRect(unionBounds, view);
      unionBounds.union(this.bounds);
      ((View)view.getParent())
          .invalidate((int)Math.floor(unionBounds.left), (int)Math.floor(unionBounds.top), (int)Math.ceil(unionBounds.right),
          (int)Math.ceil(unionBounds.bottom));
    }
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation transformation){
    View view = this.viewRef.get();
    if (view != null){
      transformation.setAlpha(this.alpha);
      computeMatrix(transformation.getMatrix(), view);
    }
  }

  public void setPivotX(float value){
    // Bounds are taken before the change and invalidateParent runs after it, so the parent redraws
    // both the old and new areas; an unchanged value skips all of this.
    if ((!this.pivotSet) || (this.pivotX != value)){
      updateBounds();
      this.pivotSet = true;
      this.pivotX = value;
      invalidateParent();
    }
  }

  public void setPivotY(float value){
    if ((!this.pivotSet) || (this.pivotY != value)){
      updateBounds();
      this.pivotSet = true;
      this.pivotY = value;
      invalidateParent();
    }
  }

  public void setScaleX(float value){
    if (this.scaleX != value){
      updateBounds();
      this.scaleX = value;
      invalidateParent();
    }
  }

}
