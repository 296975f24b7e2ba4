/*
 * Declares a chainable data sink extending m51: each input method returns an hd0 for further
 * calls, and i() returns a Guava HashCode.
 */
package com.google.android.tz;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public interface hd0 extends m51 {
    hd0 a(int value);

    hd0 b(long value);

    hd0 c(CharSequence charSequence);

    hd0 d(CharSequence charSequence, Charset charset);

    hd0 f(byte[] bytes, int off, int len);

    hd0 g(ByteBuffer byteBuffer);

    <T> hd0 h(T object, Funnel<? super T> funnel);

    HashCode i();
}
