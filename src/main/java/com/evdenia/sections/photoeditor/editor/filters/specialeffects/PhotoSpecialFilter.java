/*
 * Maps each named special effect to a Glide bitmap transformation and parses effect names back
 * into enum constants. Each constant's display string is what getPhotoSpecialFilter matches
 * against, ignoring case.
 */
package com.evdenia.sections.photoeditor.editor.filters.specialeffects;

import android.graphics.PointF;

import jp.wasabeef.glide.transformations.BitmapTransformation;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SwirlFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation;

public enum PhotoSpecialFilter {
    NONE("None"),
    LightBlur("Light-Blur"),
    DeepBlur("Deep-Blur"),
    Pixel("Pixel"),
    Sketch("Sketch"),
    Swirl("Swirl"),
    Toons("Toons");


    /**
     * Display name, and also the key that getPhotoSpecialFilter matches.
     */
    private String value;

    private PhotoSpecialFilter(String value) {
        this.value = value;
    }

    /**
     * Returns null for NONE, so the image gets no effect; a null argument throws in the switch.
     */
    public static BitmapTransformation getBitmapTransformation(PhotoSpecialFilter photoSpecialFilter) {
        BitmapTransformation bitmapTransformation = null;

        switch (photoSpecialFilter) {

            case LightBlur:
                // Blur radius 25 at the library's default sampling.
                bitmapTransformation = new BlurTransformation(25);
                break;

            case DeepBlur:
                // Same radius, but the bitmap is first sampled down by 8, so the blur spreads over
                // more of the image.
                bitmapTransformation = new BlurTransformation(25, 8);
                break;

            case Toons:
                bitmapTransformation = new ToonFilterTransformation();
                break;

            case Pixel:
                // Pixel blocks of size 20.
                bitmapTransformation = new PixelationFilterTransformation(20.0f);
                break;

            case Sketch:
                bitmapTransformation = new SketchFilterTransformation();
                break;

            case Swirl:
                // Swirl radius 0.5 and angle 1.0, centred in the middle of the image in normalized
                // coordinates.
                bitmapTransformation = new SwirlFilterTransformation(0.5f, 1.0f,
                        new PointF(0.5f, 0.5f));
                break;


            default:
                // no effect
                break;
        }

        return bitmapTransformation;
    }


    /**
     * Matching ignores case, so "light-blur" gives LightBlur, and an unknown name such as "Blur"
     * gives null. A null value throws, because equalsIgnoreCase is called on it.
     */
    public static PhotoSpecialFilter getPhotoSpecialFilter(String value) {
        if (value.equalsIgnoreCase(LightBlur.value))
            return LightBlur;

        else if (value.equalsIgnoreCase(DeepBlur.value)) {
            return DeepBlur;
        } else if (value.equalsIgnoreCase(Pixel.value)) {
            return Pixel;
        } else if (value.equalsIgnoreCase(Sketch.value)) {
            return Sketch;
        } else if (value.equalsIgnoreCase(Swirl.value)) {
            return Swirl;
        } else if (value.equalsIgnoreCase(Toons.value)) {
            return Toons;
        } else if (value.equalsIgnoreCase(NONE.value)) {
            return NONE;
        } else return null;
    }
}
