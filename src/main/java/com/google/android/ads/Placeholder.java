/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.google.android.ads;

public final class Placeholder {

}
