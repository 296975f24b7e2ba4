package com.google.android.ads;

/**
 * Kinds of photo-editor resource sets that ContentRepository.loadFilesEntities fetches.
 */
public enum ContentType {
    BACKDROP,
    STICKER
}
