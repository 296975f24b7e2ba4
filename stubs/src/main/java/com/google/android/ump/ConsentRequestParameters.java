// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform, not
// served): the parameters of a consent update; the code sets none.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
