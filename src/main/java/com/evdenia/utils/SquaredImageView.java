/*
 * An image view that makes its height equal to its measured width, so grid cells come out square.
 */
package com.evdenia.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view as high as it is wide, for grid cells.
 */
public class SquaredImageView extends AppCompatImageView {
    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first so the width follows the parent's spec, and the height it
        // worked out from heightMeasureSpec is then replaced by that width.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
