/*
 * A NativeAd is built for the placement id in R.string.NATIVE_FB_AD and loaded with a single
 * listener. Only onAdLoaded touches the container, rendering that same ad into it. An error, a
 * click or an impression is just logged under the tag "msg".
 */
package app.village.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;

import photo.effecttech.villagemap.allvillagemapwithcity.R;

/**
 * Loads an Audience Network native ad and shows it in the given container once loaded; without
 * a fill the container stays empty.
 */
public class NativeAdLoader {

    public void load(Context context, NativeAdLayout container) {
        NativeAd nativeAd = new NativeAd(context, context.getString(R.string.NATIVE_FB_AD));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("msg", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The rendered view is added on top of whatever the container already holds, so
                // two successful loads into one container would leave two ad views in it.
                container.addView(NativeAdView.render(context, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.w("msg", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.w("msg", "Native ad impression logged!");
            }
        }).build());
    }
}
