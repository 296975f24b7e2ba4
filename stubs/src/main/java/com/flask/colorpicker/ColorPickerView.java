/*
 * Draws a square wheel of colour dots in density rings, with hue from the angle and saturation
 * from the distance to the centre, and a touch sets the selected colour from the same colorAt
 * mapping that painted the dots; the selection is shown as a small square in the top-left corner.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the QuadFlask colour picker's view (the library is not served): a wheel of colour
 * dots, hue by angle and saturation by distance from the centre, in "density" rings. A touch picks
 * the colour under the finger.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 8;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float step = r / (density - 1);
        for (int ring = 0; ring < density; ring++) {
            float d = ring * step;
            int dots = Math.max(1, (int) (2 * Math.PI * d / step));
            float dot = wheelType == WHEEL_TYPE.FLOWER ? step * (0.2f + 0.3f * ring / density) : step * 0.4f;
            for (int i = 0; i < dots; i++) {
                double a = 2 * Math.PI * i / dots;
                float x = cx + (float) (d * Math.cos(a)), y = cy + (float) (d * Math.sin(a));
                paint.setColor(colorAt(x, y));
                canvas.drawCircle(x, y, dot, paint);
            }
        }
        paint.setColor(selectedColor);
        canvas.drawRect(0, 0, step, step, paint);
    }

    /** The colour at a point of the wheel; points outside it take the rim's colour. */
    int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float sat = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1f, radius()));
        return Color.HSVToColor(new float[]{hue, sat, 1f});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setSelectedColor(colorAt(event.getX(), event.getY()));
        return true;
    }
}
