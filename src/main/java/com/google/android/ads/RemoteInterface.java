/*
 * Declares an Android IInterface subtype that adds no methods.
 */
package com.google.android.ads;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
