/*
 * Checks the main screen's buttons, its permission request, its ad containers and its exit dialog
 * under Robolectric. start() grants every permission before building the screen, so no request
 * gets in the way. click() taps a view and returns the intent it started, or null. installStore()
 * registers a Play Store app in the package manager, so the store-dependent paths can be tested
 * with and without it.
 */
package photo.effecttech.villagemap.allvillagemapwithcity.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.facebook.ads.AdView;

import photo.effecttech.villagemap.allvillagemapwithcity.R;

/** The main screen's jobs and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class VillageMap_MainActivityTest {
    private static final String PACKAGE = "photo.effecttech.villagemap.allvillagemapwithcity";
    /**
     * The three permissions the main screen asks for, in the order it passes them.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET"};

    private final Application app = RuntimeEnvironment.getApplication();

    private VillageMap_MainActivity start() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(VillageMap_MainActivity.class).setup().get();
    }

    private Intent click(VillageMap_MainActivity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The store app, as a launcher activity that also takes market:// links. */
    private void installStore() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
    }

    @Test
    public void startOpensTheStateListAtOnceWithoutAPreloadedAd() {
        // With no preloaded ad, the state list must still be the next started activity.
        Intent next = click(start(), R.id.start);
        assertEquals(VillageMap_StateActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePageWithoutTheStoreAppAndTheStoreAppWithIt() {
        // From here on, an intent that no activity resolves makes startActivity throw. So before
        // the store is installed, only the browser page, given a ResolveInfo, can be the result.
        shadowOf(app).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
        assertEquals(browser.getDataString(), click(start(), R.id.btn_rate).getDataString());

        installStore();
        assertEquals("market://details?id=" + PACKAGE, click(start(), R.id.btn_rate).getDataString());
    }

    @Test
    public void moreAppsTurnsTheStoreLaunchIntentToTheDeveloperPageAndDoesNothingWithoutTheStore() {
        // Without the store there is no launch intent to turn into the developer page, so nothing
        // is started.
        assertNull(click(start(), R.id.btn_moreapp));

        installStore();
        Intent developer = click(start(), R.id.btn_moreapp);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("com.android.vending", developer.getComponent().getPackageName());
        assertTrue(developer.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void shareOffersAChooserOfATextWithTheStoreLink() {
        Intent chooser = click(start(), R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void permissionsAreAskedForOnlyWhenOneIsMissing() {
        // Only READ_EXTERNAL_STORAGE and INTERNET are granted, so WRITE_EXTERNAL_STORAGE is
        // missing. The screen is built directly rather than through start(), and it must ask for
        // all three under request code 10.
        shadowOf(app).grantPermissions(PERMISSIONS[0], PERMISSIONS[2]);
        VillageMap_MainActivity main = Robolectric.buildActivity(VillageMap_MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // With all three granted, no request is made.
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void adsGoIntoTheirContainersAndTheScreenGoesOnUnfilled() {
        VillageMap_MainActivity main = start();
        ViewGroup banner = main.findViewById(R.id.banner_container);
        // The banner loader adds its AdView at once. The native container stays empty because
        // native loads here end in onError, and only onAdLoaded adds a view.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.facebook_native_lay)).getChildCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsExitStayOrRate() {
        VillageMap_MainActivity main = start();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog carries its own native ad container.
        assertNotNull(dialog.findViewById(R.id.native_ad_container2));
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        // checkActivities is off in this test, so the market intent is recorded even though no
        // store is installed.
        assertEquals("market://details?id=" + PACKAGE, shadowOf(main).getNextStartedActivity().getDataString());

        main.onBackPressed();
        // Yes finishes the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(main.isFinishing());
    }
}
