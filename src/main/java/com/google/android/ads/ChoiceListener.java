package com.google.android.ads;

/**
 * Answer of DialogHelper.showChoiceDialog: the index and the text of the chosen item. Other name:
 * v01 (a = onItemSelected).
 */
public interface ChoiceListener {
    void onItemSelected(int index, String item);
}
