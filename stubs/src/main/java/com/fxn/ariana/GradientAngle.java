package com.fxn.ariana;

import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the Ariana library's gradient direction (com.fxn769:ariana is not served): each
 * direction names the GradientDrawable orientation it draws with.
 */
public enum GradientAngle {
    TOP_TO_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
    BOTTOM_TO_TOP(GradientDrawable.Orientation.BOTTOM_TOP),
    LEFT_TO_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
    RIGHT_TO_LEFT(GradientDrawable.Orientation.RIGHT_LEFT),
    LEFT_TOP_TO_RIGHT_BOTTOM(GradientDrawable.Orientation.TL_BR),
    RIGHT_BOTTOM_TO_LEFT_TOP(GradientDrawable.Orientation.BR_TL),
    LEFT_BOTTOM_TO_RIGHT_TOP(GradientDrawable.Orientation.BL_TR),
    RIGHT_TOP_TO_LEFT_BOTTOM(GradientDrawable.Orientation.TR_BL);

    final GradientDrawable.Orientation orientation;

    GradientAngle(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }
}
