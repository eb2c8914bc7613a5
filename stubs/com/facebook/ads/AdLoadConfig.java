/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. There is
 * no ad server: every load reports a no-fill error to its listener and nothing is ever loaded.
 */
package com.facebook.ads;

import java.util.EnumSet;

/** What one load is told: here only the listener that hears of it. */
public class AdLoadConfig {
    private final AdListener listener;

    AdLoadConfig(AdListener listener) {
        this.listener = listener;
    }

    /** With no ad server, every load ends in no fill. */
    void reportNoFill(Ad ad) {
        if (listener != null) {
            listener.onError(ad, AdError.NO_FILL);
        }
    }

    public static class Builder {
        private AdListener listener;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withCacheFlags(EnumSet<CacheFlag> cacheFlags) {
            return this;
        }

        public AdLoadConfig build() {
            return new AdLoadConfig(listener);
        }
    }
}
