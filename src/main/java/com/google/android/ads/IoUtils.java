/*
 * Stream helpers. copy moves every byte from an input to an output through an 8192-byte buffer and
 * returns the count, closing neither stream. closeQuietly closes a possibly null resource.
 */
package com.google.android.ads;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {

    public static int copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int total = 0;
        while (true) {
            int read = inputStream.read(buffer);
            // A read result of -1 marks end of stream, so an empty input returns 0.
            if (read == -1) {
                return total;
            }
            outputStream.write(buffer, 0, read);
            // The total is an int, so it wraps once more than Integer.MAX_VALUE bytes are copied.
            total += read;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
