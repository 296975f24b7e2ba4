package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Stand-in for the QuadFlask colour picker's click listener (the library is not served). */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
