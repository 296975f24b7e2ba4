package com.google.android.ads;

/**
 * Common base of the app's data classes.
 */
public abstract class BaseModel {
}
