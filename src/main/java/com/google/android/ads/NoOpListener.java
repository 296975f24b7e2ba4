/*
 * Implements Listener for Object without declaring any members of its own.
 */
package com.google.android.ads;

public final class NoOpListener implements Listener<Object> {
}
