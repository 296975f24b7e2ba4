package com.google.android.ads;

import android.text.method.LinkMovementMethod;

/**
 * Movement method of a contact's phone number text: the number's link (autoLink="phone") reacts
 * to taps.
 */
public class fq extends LinkMovementMethod {
}
