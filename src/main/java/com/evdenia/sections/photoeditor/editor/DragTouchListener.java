package com.evdenia.sections.photoeditor.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with the finger, so a placed sticker, text or photo can be positioned.
 */
public class DragTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
