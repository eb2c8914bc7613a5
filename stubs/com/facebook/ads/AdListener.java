/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. There is
 * no ad server: every load reports a no-fill error to its listener and nothing is ever loaded.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
