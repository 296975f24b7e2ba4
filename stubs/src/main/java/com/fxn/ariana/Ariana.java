package com.fxn.ariana;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the Ariana library's drawable factory (com.fxn769:ariana is not served): a linear
 * gradient of the given colours in the given direction.
 */
public class Ariana {

    public static Drawable drawable(int[] colors, GradientAngle angle) {
        return new GradientDrawable(angle.orientation, colors);
    }
}
