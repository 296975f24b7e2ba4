package com.google.android.ads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (in pixels) around and between the cells of a grid of spanCount columns; a row that
 * spans the whole width, such as an ad row, gets the outer spacing only. Other name: gj0.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = 0;
        int span = 1;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            column = Math.max(0, params.getSpanIndex());
            span = params.getSpanSize();
        } else {
            column = Math.max(0, parent.getChildAdapterPosition(view)) % spanCount;
        }
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + span) * spacing / spanCount;
        outRect.top = parent.getChildAdapterPosition(view) < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
