package app.village.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import photo.effecttech.villagemap.allvillagemapwithcity.Activity.VillageMap_SplashActivity;
import photo.effecttech.villagemap.allvillagemapwithcity.R;

/**
 * Shows an Audience Network interstitial before a screen opens. Whatever the ad does, the loader
 * itself starts the intent it was given; the listener only hears of the ad.
 */
public class InterstitialAdLoader {

    public interface InterstitialAdListener {
        void onAdClicked();

        void onAdFailedToLoad(int errorCode);

        void onAdLoadFailed();

        void onAdImpression();

        void onAdDismissed();

        void onAdsLoaded();
    }

    /**
     * Loads a new interstitial and shows it once loaded. The intent starts when the ad is
     * dismissed, or at once when it fails to load.
     */
    public void load(Context context, Intent intent, InterstitialAdListener listener) {
        InterstitialAd interstitialAd = new InterstitialAd(context, context.getString(R.string.INTRESTITIAL_FB_AD));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onAdFailedToLoad(adError.getErrorCode());
                context.startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                listener.onAdsLoaded();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onAdDismissed();
                context.startActivity(intent);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onAdImpression();
            }
        }).build());
    }

    /**
     * Shows the interstitial that the splash preloaded, if it is loaded, and starts the intent
     * either way.
     */
    public void show(Activity activity, Intent intent, InterstitialAdListener listener) {
        InterstitialAd interstitialAd = VillageMap_SplashActivity.interstitialAd;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            listener.onAdsLoaded();
        } else {
            listener.onAdLoadFailed();
        }
        activity.startActivity(intent);
    }
}
