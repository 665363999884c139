/*
 * Sets the pivot and horizontal scale on a view. Before API 11 it goes through the view's
 * ViewTransformAnimation; otherwise it calls the View setters directly.
 */
package com.welvirex.bigoedx.ui;

import android.view.View;

public final class ViewPropertyHelper
{
  public static void setPivotX(View view, float value){
    if (ViewTransformAnimation.PRE_HONEYCOMB)
      ViewTransformAnimation.of(view).setPivotX(value);
    else
      LegacyViewCompat.setPivotX(view, value);
  }

  public static void setPivotY(View view, float value){
    if (ViewTransformAnimation.PRE_HONEYCOMB)
      ViewTransformAnimation.of(view).setPivotY(value);
    else
      LegacyViewCompat.setPivotY(view, value);
  }

  public static void setScaleX(View view, float value){
    if (ViewTransformAnimation.PRE_HONEYCOMB)
      ViewTransformAnimation.of(view).setScaleX(value);
    else
      LegacyViewCompat.setScaleX(view, value);
  }

  /**
   * Used only when PRE_HONEYCOMB is false, since View.setPivotX, setPivotY and setScaleX exist
   * from API 11.
   */
  private static final class LegacyViewCompat
  {
    static void setPivotX(View view, float value){
      view.setPivotX(value);
    }

    static void setPivotY(View view, float value){
      view.setPivotY(value);
    }

    static void setScaleX(View view, float value){
      view.setScaleX(value);
    }
  }
}
