/*
 * Marker interface with no members, used only to tag implementing types.
 */
package com.google.android.ads;

public interface EmptyMarker {
}
