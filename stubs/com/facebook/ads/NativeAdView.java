/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. There is
 * no ad server: every load reports a no-fill error to its listener and nothing is ever loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /** The view of a loaded native ad; never reached, as nothing loads. */
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
