package com.google.android.ads;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Text helpers for file names and ids.
 */
public class TextHelper {
    /** The text with every character other than letters, digits, '.', '-' and '_' as '_'. */
    public static String toSafeName(String text) {
        return text.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** SHA-256 of the UTF-8 text, in lower-case hex. */
    public static String toHash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
