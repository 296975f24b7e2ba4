/*
 * Grid layout manager that lays out children exactly as GridLayoutManager does, except that an
 * IndexOutOfBoundsException thrown during a layout pass is caught and logged instead of
 * propagating to the RecyclerView.
 */
package com.evdenia.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.AppContainer;

public class WrapContentGridLayoutManager extends GridLayoutManager
{
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super( context, spanCount );
    }

    public WrapContentGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super( context, attrs, defStyleAttr, defStyleRes );
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try
        {
            super.onLayoutChildren( recycler, state );
        }
        catch (IndexOutOfBoundsException e)
        {
            // The exception is logged under the fixed tag "TAG" with a fixed message and no stack
            // trace, and it is not rethrown.
            AppContainer.getInstance().getLogger().log( "TAG", "meet a IOOBE in RecyclerView" );
        }
    }
}
