/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves. There is
 * no ad server: every load reports a no-fill error to its listener and nothing is ever loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: an empty view, since nothing fills it. */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
