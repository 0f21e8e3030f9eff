// Stand-in for com.google.android.ump.ConsentRequestParameters (user-messaging-platform, not
// obtainable here). No parameter is called, so a request carries nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {
    ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        public Builder() {
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
