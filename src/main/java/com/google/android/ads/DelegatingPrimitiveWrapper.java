/*
 * Adapts a PrimitiveWrapper to DelegatingBase: it passes both classes and a null third argument to
 * the base, and forwards getPrimitive unchanged to the wrapped delegate.
 */
package com.google.android.ads;

import java.security.GeneralSecurityException;

final class DelegatingPrimitiveWrapper extends DelegatingBase {

    final PrimitiveWrapper delegate;

    DelegatingPrimitiveWrapper(final Class aClass, final Class anotherClass,
                               final PrimitiveWrapper delegate) {
        super(aClass, anotherClass, null);
        this.delegate = delegate;
    }

    @Override
    public final Object getPrimitive(final KeyData keyData) throws GeneralSecurityException {
        return this.delegate.getPrimitive(keyData);
    }
}
