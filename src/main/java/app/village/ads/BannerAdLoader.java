package app.village.ads;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import photo.effecttech.villagemap.allvillagemapwithcity.R;

/**
 * Puts an Audience Network banner into the given container and loads it.
 */
public class BannerAdLoader {

    public void load(Context context, NativeAdLayout container) {
        AdView adView = new AdView(context, context.getString(R.string.BANNER_FB_AD), AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
