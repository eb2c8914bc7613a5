/*
 * Runs the start screen: on create it goes fullscreen, loads a banner and a native ad, requests
 * storage and internet permissions on Android 6.0 and later, and wires up the start, rate,
 * more-apps and share buttons. Start opens VillageMap_StateActivity through startWithInterstitial,
 * while rate, more-apps and share hand intents to the Play Store or a share chooser. Back does not
 * leave directly: onBackPressed shows an exit dialog with its own native ad, where Yes closes this
 * activity and those below it in the task, No only dismisses, and Rate dismisses and opens the
 * store page.
 */
package photo.effecttech.villagemap.allvillagemapwithcity.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdLayout;

import app.village.ads.BannerAdLoader;
import app.village.ads.InterstitialAdLoader;
import app.village.ads.NativeAdLoader;
import photo.effecttech.villagemap.allvillagemapwithcity.R;

public class VillageMap_MainActivity extends AppCompatActivity {

    ImageView startButton, rateButton,moreAppsButton,shareButton;
    private BannerAdLoader bannerAdLoader;
    private NativeAdLoader nativeAdLoader;

    /**
     * Unlike the adapters, which call load, this passes the intent to InterstitialAdLoader.show
     * with this activity as context; the listener only logs each ad event.
     */
    public void startWithInterstitial(Intent intent){
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader();
        interstitialAdLoader.show(this, intent, new InterstitialAdLoader.InterstitialAdListener() {
            @Override
            public void onAdClicked() {
                Log.w("msg", "Interstitial ad clicked!");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("msg", "Interstitial ad failed to load: " + errorCode);
            }

            @Override
            public void onAdLoadFailed() {
                Log.e("msg", "Interstitial ad failed to load!");
            }

            @Override
            public void onAdImpression() {
                Log.w("msg", "Interstitial ad impression logged!");
            }

            @Override
            public void onAdDismissed() {
                Log.w("msg", "Interstitial ad dismissed.");
            }

            @Override
            public void onAdsLoaded() {
                Log.w("msg", "Interstitial ad displayed.");
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The dialog view is inflated without a parent because the AlertDialog becomes its
        // container once setView is called.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.traparentdialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.exitdialog, null);


        // setForegroundGravity is available on View only from API 23, so older devices keep the
        // layout's default gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialogView.setForegroundGravity(Gravity.CENTER);
        }

        builder.setView(dialogView);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();

        // The native ad is loaded after show() and reuses the nativeAdLoader field, replacing the
        // loader created in onCreate.
        NativeAdLayout nativeAdLayout = dialogView.findViewById(R.id.native_ad_container2);
        nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.load(this, nativeAdLayout);


        TextView yes = dialogView.findViewById(R.id.yes);
        yes.setOnClickListener(view -> {
            // finishAffinity closes this activity and those below it in the task before the dialog
            // is dismissed.
            finishAffinity();
            dialog.dismiss();
        });

        TextView no = dialogView.findViewById(R.id.no);
        no.setOnClickListener(view -> {
            dialog.dismiss();
        });
        TextView rate = dialogView.findViewById(R.id.rate);
        rate.setOnClickListener(view -> {
            dialog.dismiss();
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK with
            // NEW_DOCUMENT opens it as its own task.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                // If no app handles market: links, the same page opens over http in whatever app
                // handles web URLs.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.villagemap_activity_main);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        NativeAdLayout bnrAdLayout = findViewById(R.id.banner_container);
        bannerAdLoader = new BannerAdLoader();
        bannerAdLoader.load(getApplicationContext(), bnrAdLayout);

        NativeAdLayout facebookNativeLay = findViewById(R.id.facebook_native_lay);
        nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.load(this, facebookNativeLay);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three permissions is missing, a single request asks for all of
            // them, using request code 10.
            if ((ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET"}, 10);
            }
        }

        startButton = findViewById(R.id.start);
        // The state list is never opened directly here; the intent goes only to
        // startWithInterstitial.
        startButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, VillageMap_StateActivity.class);
            startWithInterstitial(intent);
        });

        rateButton = findViewById(R.id.btn_rate);
        rateButton.setOnClickListener(view -> {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        moreAppsButton = findViewById(R.id.btn_moreapp);
        moreAppsButton.setOnClickListener(view -> {
            // The Play Store launch intent is reused with ACTION_VIEW and a developer page URL; if
            // the store app is not installed, the intent is null and the tap does nothing.
            Intent i = getPackageManager().getLaunchIntentForPackage("com.android.vending");
            if (i != null) {
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(i);
            }
        });


        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(view -> {
            // The shared text ends with this app's store URL, built from the package name at run
            // time.
            String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "All Village Map with District,\n I Found This App Amazing Check It :\n\n "+shareBody );
            // createChooser makes the system ask each time which app to share with, even if a
            // default is set.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        });


    }
}
