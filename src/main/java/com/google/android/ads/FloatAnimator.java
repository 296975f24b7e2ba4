package com.google.android.ads;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Class for animating a float value.
 * advance() should be called on each frame; it returns true while the animation is running
 * and false once it is finished.
 */
public class FloatAnimator {
    private long startTime; // ms
    private float startValue;
    private float endValue;
    private float currentValue;
    private boolean finished = true;
    /**
     * Used by advance on every frame, so a change made by setDuration also applies to an animation
     * already running.
     */
    private long duration = 250;  // ms. default to quarter second
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * Call once per frame. Once duration has elapsed, the value snaps to endValue and false is
     * returned. A duration of 0 ends on the first call, with no division.
     */
    public boolean advance() {
        if (finished)
            return false;

        long now = SystemClock.elapsedRealtime();
        long elapsed = now - startTime;

        // elapsed anim
        if (elapsed >= duration) {
            currentValue = endValue;
            finished = true;
            return false;
        }

        // anim progress
        float normalTime = (float) elapsed / duration;
        // normalTime lies in [0, 1). For example, 125 ms of 250 gives 0.5, which the
        // accelerate-decelerate curve maps to 0.5, the midpoint.
        float interpolatedTime = interpolator.getInterpolation(normalTime);
        currentValue = lerp(startValue, endValue, interpolatedTime);
        return true;
    }

    /**
     * Leaves currentValue where it is instead of moving it to endValue.
     */
    public void stop() {
        finished = true;
    }

    public float getValue() {
        return currentValue;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start(float begin, float end) {
        finished = false;
        startTime = SystemClock.elapsedRealtime();
        startValue = begin;
        endValue = end;
        currentValue = begin;
    }
}
