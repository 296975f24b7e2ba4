package com.google.android.ads;

/**
 * A data class that list diffing can tell apart by a stable id.
 */
public abstract class BaseDiffModel extends BaseModel {
    public abstract String getDiffUtilId();
}
