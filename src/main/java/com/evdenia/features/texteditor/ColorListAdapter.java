package com.evdenia.features.texteditor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A list of colour codes where each row is painted in its colour, with black or white text
 * (whichever reads on it).
 */
public class ColorListAdapter<T> extends ArrayAdapter<T> {

    private final int textViewResourceId;

    public ColorListAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.textViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        int color = Color.parseColor(String.valueOf(getItem(position)));
        row.setBackgroundColor(color);
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        ((TextView) row.findViewById(textViewResourceId)).setTextColor(luminance > 140 ? Color.BLACK : Color.WHITE);
        return row;
    }
}
