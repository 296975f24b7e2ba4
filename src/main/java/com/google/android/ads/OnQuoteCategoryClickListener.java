package com.google.android.ads;

import android.view.View;

/** Tap on a row of QuoteCategoryAdapter; text is the category's uuid, the key its quotes load by. */
public interface OnQuoteCategoryClickListener {
    void onItemClick(View view, String text);
}
