/*
 * Gson maps the JSON wrapper onto these classes; getBody().getValue() unwraps it, and either step
 * gives null when its key was absent.
 */
package com.google.android.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Server wrapper {"body":{"value":...}} around one value.
 */
public class Envelope<T> {
    @SerializedName("body")
    private Body<T> body;

    public Body<T> getBody() {
        return body;
    }

    public static class Body<T> {
        @SerializedName("value")
        private T value;

        public T getValue() {
            return value;
        }
    }
}
