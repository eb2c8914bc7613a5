/*
 * Shows a full-screen splash layout for 3000 ms, then opens VillageMap_MainActivity and finishes
 * itself. While that delay runs, it starts loading an interstitial ad into a public static field,
 * which stays set after the splash is gone. The splash never shows the ad itself. The pending
 * Runnable is kept in a field so that onStop can cancel it and onRestart can post it again.
 */
package photo.effecttech.villagemap.allvillagemapwithcity.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

import java.util.EnumSet;

import photo.effecttech.villagemap.allvillagemapwithcity.R;

public class VillageMap_SplashActivity extends AppCompatActivity {
    /**
     * Reassigned on every call to loadInterstitialAd, so each splash onCreate replaces whatever
     * instance was stored before.
     */
    public static InterstitialAd interstitialAd;
    private static String logTag = VillageMap_SplashActivity.class.getSimpleName();
    /**
     * Created with no Looper argument while the activity is built on the main thread, so openMain
     * runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Kept as a field because removeCallbacks matches by identity; a fresh Runnable would not
     * cancel the posted one.
     */
    private Runnable openMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.villagemap_activity_splash_screen);
        // The ad load starts before the delay is posted, and the 3000 ms run whether the ad loads,
        // fails or is still pending.
        loadInterstitialAd();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        openMain = new Runnable() {
            @Override
            public void run() {
                VillageMap_SplashActivity.this.startActivity(new Intent(VillageMap_SplashActivity.this, VillageMap_MainActivity.class));
                // Finishing removes the splash from the back stack, so pressing back on the main
                // screen does not return here.
                VillageMap_SplashActivity.this.finish();
            }
        };
        handler.postDelayed(openMain, 3000);
    }

    /** Leaving the splash holds the main screen back; coming back to it starts the 3000 ms again. */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(openMain);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, which already removed the callback, so this leaves a
        // single pending post.
        handler.postDelayed(openMain, 3000);
    }


    public void loadInterstitialAd() {
        // The placement id comes from a string resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.INTRESTITIAL_FB_AD));
        // Every callback only logs; none starts the main screen or shows the ad, so navigation
        // depends on the handler alone.
        InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(logTag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Interstitial ad impression logged!");
            }

            // The extended listener interface requires these rewarded and activity callbacks, so
            // they are left empty.
            @Override
            public void onRewardedAdCompleted() {
            }

            @Override
            public void onRewardedAdServerSucceeded() {
            }

            @Override
            public void onRewardedAdServerFailed() {
            }

            @Override
            public void onInterstitialActivityDestroyed() {
            }
        };
        // CacheFlag.VIDEO asks for video creative to be cached as part of the load.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).withCacheFlags(EnumSet.of(CacheFlag.VIDEO)).build());
    }
}
