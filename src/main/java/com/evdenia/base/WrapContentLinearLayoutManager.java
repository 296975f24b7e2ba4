package com.evdenia.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.AppContainer;

/**
 * Linear layout manager that keeps an index error during layout from crashing the list, like
 * WrapContentGridLayoutManager.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            AppContainer.getInstance().getLogger().log("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
